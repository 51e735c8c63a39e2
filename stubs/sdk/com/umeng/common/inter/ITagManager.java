// Stand-in for the Umeng push SDK: the result a tag operation reports to TagManager.TCallBack.
package com.umeng.common.inter;

public interface ITagManager {

    class Result {
        /** "ok" when the operation was applied. */
        public String status = "ok";
    }
}
