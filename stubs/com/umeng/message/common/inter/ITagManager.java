// Stand-in for the UMeng push SDK (not served): the result of a tag call.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public String status = "ok";
    }
}
