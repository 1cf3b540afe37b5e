/*
 * Hosts one conversation-list fragment inside the fl frame and, when its data step runs,
 * broadcasts the new-message tip and push flags as false. The layout hook supplies the content
 * view, and the view hook either reuses the fragment already attached to fl or adds a new one
 * there.
 */
package com.fenronia.csjt.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ui.ConversationListFragment;

public class ConversationList_Activity extends BaseActivity {

    @Bind(R.id.fl)
    FrameLayout fl;
    FragmentManager fragmentManager;
    ConversationListFragment conversationListFragment;

    @Override
    protected int getView() {
        return R.layout.activity_conversation_list_;
    }

    @Override
    protected void initView() {


        fragmentManager = getSupportFragmentManager();

        // After the activity is recreated, the fragment manager puts the earlier fragment back
        // into fl, so reusing it avoids stacking a second list on top.
        if (fragmentManager.findFragmentById(R.id.fl) instanceof ConversationListFragment) {
            conversationListFragment = (ConversationListFragment) fragmentManager.findFragmentById(R.id.fl);
        } else {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        conversationListFragment = new ConversationListFragment();

        fragmentTransaction.add(R.id.fl, conversationListFragment);
        fragmentTransaction.commit();
        }


    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

        Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        intent.putExtra("NewMsgTip", false);
        intent.putExtra("newPush", false);
        context.sendBroadcast(intent);

    }
}
