package app.imageloader;

import com.bumptech.glide.Priority;

/**
 * 设置图片请求的优先级
 */

public enum  LoadPriority {
    /**
     * Each constant wraps the Priority constant of the same name.
     */
    LOW(Priority.LOW),
    NORMAL(Priority.NORMAL),
    HIGH(Priority.HIGH),
    IMMEDIATE(Priority.IMMEDIATE);

    Priority threadPriority;

    LoadPriority(Priority threadPriority){
        this.threadPriority = threadPriority;
    }

    public Priority getThreadPriority(){
        return threadPriority;
    }
}
