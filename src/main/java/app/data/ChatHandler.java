/*
 * Dispatches ChatAnimator's queue work on the Handler's looper. what 0 polls one message: it
 * forwards the message as what 1, or retries after 1000 ms when the queue is empty. what 1 shows
 * the message, and what 2 slides out the row at the index held in obj.
 */
package app.data;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelletia.jiuwei.bean.ChatMessage;

class ChatHandler extends Handler {
    final ChatAnimator owner;

    ChatHandler(ChatAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ChatMessage msgObject = owner.messageQueue.poll();
                if (msgObject != null) {
                    final Message message = new Message();
                    message.obj = msgObject;
                    message.what = 1;
                    owner.handler.sendMessage(message);
                } else {
                    owner.handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case 1:
                ChatMessage chatMessage = (ChatMessage) msg.obj;
                owner.showMessage(chatMessage);
                break;
            case 2:
                // obj is the Integer 0 or 1 chosen by showMessage. getChildAt returns null for an
                // index out of range, and the null check below covers that case.
                int position = (int) msg.obj;
                View item = owner.container.getChildAt(position);
                owner.shiftAnimation.setAnimationListener(new AnimationEndRemover(owner, item));
                if (item != null) {
                    item.startAnimation(owner.shiftAnimation);
                }
                break;
        }
    }
}
