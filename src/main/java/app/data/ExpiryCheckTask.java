/*
 * Runs on a Timer thread, checking each child of the animator's container and asking its handler
 * to act on every child whose name view carries a timestamp at least 3000 ms old.
 */
package app.data;

import android.os.Message;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

import java.util.TimerTask;

class ExpiryCheckTask extends TimerTask
{
    final ChatAnimator ChatAnimator;


    ExpiryCheckTask(ChatAnimator ChatAnimator)
    {
        super();
        this.ChatAnimator = ChatAnimator;
    }


    @Override
    public void run()
    {
        for(int i = 0; i < ChatAnimator.container.getChildCount(); i++)
        {
            TextView model = (TextView)ChatAnimator.container.getChildAt(i).findViewById(R.id.chat_user_name_tv);
            // The tag must hold a Long in milliseconds; message 2 carries the child index.
            if(System.currentTimeMillis() - (Long)model.getTag() >= 3000L)
            {
                Message msg = new Message();
                msg.obj = i;
                msg.what = 2;
                ChatAnimator.handler.sendMessage(msg);
            }
        }
    }
}
