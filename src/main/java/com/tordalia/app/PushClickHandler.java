package com.tordalia.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tordalia.app.ui.activity.InsureSOSMapActivity;
import com.tordalia.app.ui.activity.MessageListActivity;
import com.tordalia.app.ui.activity.SosPositionListActivity;
import com.tordalia.app.ui.activity.message.MessageTypes;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.a.a_2;

import java.util.HashMap;
import java.util.Map;

class PushClickHandler extends UmengNotificationClickHandler {

    final MyApplication application;

    PushClickHandler(MyApplication application){
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, a_2 msg) {
        String relationId = null;
        String msgType = null;
        String recvUserId = null;
        String number = null;

        for(Map.Entry<String, String> entry : msg.u.entrySet()) {
            if( entry.getKey().equals("relationId") ) {
                relationId = entry.getValue();
            }
            if( entry.getKey().equals("msgType") ) {
                msgType = entry.getValue();
            }
            if( entry.getKey().equals("number") ) {
                number = entry.getValue();
            }
            if( entry.getKey().equals("recvUserId") ) {
                recvUserId = entry.getValue();
            }
        }

        if (TextUtils.equals("31", msgType)) {
            Intent i = new Intent(context, SosPositionListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("msgType", msgType);
            context.startActivity(i);

        }else if (TextUtils.equals("32", msgType)) {
            Intent i = new Intent(context, InsureSOSMapActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("msgType", msgType);
            context.startActivity(i);
        } else {
            Intent i = new Intent(context, MessageListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("msgType", msgType);
            context.startActivity(i);
        }

        int totalMessageCount = 0;
        if (!TextUtils.isEmpty(number)) {
            if (MyApplication.unreadCounts == null) {
                MyApplication.unreadCounts = new HashMap<String, Integer>();
            }
            String[] numbers = number.split(",");
            for (int k = 0; k < numbers.length; k++) {
                int messageCount = Integer.parseInt(numbers[k]);
                MyApplication.unreadCounts.put(String.valueOf(MessageTypes.getTypes()[k]), messageCount);
            }
            totalMessageCount = MyApplication.getUnreadTotal();
        }

        if(totalMessageCount > 0) {
            // 有未读消息时发送广播
            Intent intent = new Intent("com.tordalia.msg.receiver");
            application.sendBroadcast(intent);
        }
    }
}
