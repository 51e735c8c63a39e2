// Stand-in for Mob SMSSDK's cn.smssdk.EventHandler: receives the result of an SMSSDK request.
package cn.smssdk;

public class EventHandler {
    /** event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE (-1) or RESULT_ERROR, data then a Throwable. */
    public void afterEvent(int event, int result, Object data) {
    }
}
