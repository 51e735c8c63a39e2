package app.imageloader;

import ci.z_2;

/**
 * 设置图片请求的优先级
 */

public enum  LoadPriority {
    /**
     * Each constant wraps the z_2 constant of the same name.
     */
    LOW(z_2.LOW),
    NORMAL(z_2.NORMAL),
    HIGH(z_2.HIGH),
    IMMEDIATE(z_2.IMMEDIATE);

    z_2 threadPriority;

    LoadPriority(z_2 threadPriority){
        this.threadPriority = threadPriority;
    }

    public z_2 getThreadPriority(){
        return threadPriority;
    }
}
