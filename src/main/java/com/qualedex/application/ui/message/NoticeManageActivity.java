/*
 * Builds the notices screen from the message data kept in AppMessageRepository. initView inflates
 * the binding and wires four clicks: the system and activity rows open MessageListActivity with
 * their type, the service row opens customer service, and the clean button marks every kind read
 * and redraws. Each onResume redraws both rows, so the counts reflect whatever a message list
 * marked read. showMessages fills each row in turn with the latest message text, its time and an
 * unread badge.
 */
package com.qualedex.application.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualedex.application.databinding.ActivityNoticeManageBinding;
import com.qualedex.application.db.AppMessage;
import com.qualedex.application.db.AppMessageType;
import com.qualedex.application.ui.base.BaseActivity;

import java.util.List;

import utils.DateUtils;

import navigation.Navigator;

import repository.AppMessageRepository;

/**
 * The notices screen: the system and activity messages kept on the device (latest one, time and
 * unread count of each, opening their list), customer service, and marking everything read.
 */
public class NoticeManageActivity extends BaseActivity {

    private ActivityNoticeManageBinding binding;

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityNoticeManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("消息通知");

        binding.layoutSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageList(AppMessageType.System);
            }
        });
        binding.layoutActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageList(AppMessageType.Active);
            }
        });
        binding.layoutServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCustomerService(getActivity());
            }
        });
        binding.btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks all kinds at once, the same value MessageListActivity uses for
                // every kind; the rows are then redrawn so both badges drop to zero.
                AppMessageRepository.INSTANCE.markRead(0);
                showMessages();
                showToast("已全部标为已读");
            }
        });
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a message list, its messages are read now.
        showMessages();
    }

    /**
     * Passes the type's number as the "type" extra that MessageListActivity reads.
     */
    private void openMessageList(AppMessageType type) {
        Intent intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("type", type.getType());
        startActivity(intent);
    }

    private void showMessages() {
        showMessages(AppMessageType.System, binding.tvSysDesc, binding.tvSysTime, binding.tvSysNum);
        showMessages(AppMessageType.Active, binding.tvActiveDesc, binding.tvActiveTime, binding.tvActiveNum);
    }

    /**
     * Needs binding to be set, so it can only run after initView. Without a latest message, the
     * row reads 暂无消息 (no messages) and the time is left empty.
     */
    private void showMessages(AppMessageType type, TextView descView, TextView timeView, TextView numView) {
        AppMessage latest = AppMessageRepository.INSTANCE.getLatestMessage(type);
        if (latest == null) {
            descView.setText("暂无消息");
            timeView.setText("");
        } else {
            descView.setText(latest.getContent());
            // A message from today shows only its hour and minute; an older one shows year, month
            // and day.
            timeView.setText(DateUtils.format(latest.getInsertDate(),
                    DateUtils.isToday(latest.getInsertDate()) ? "HH:mm" : "yyyy-MM-dd"));
        }
        // Counts unread messages over every message of the type: with five messages of which two
        // are read, the badge shows 3, and at 0 the badge is hidden.
        int unread = 0;
        List<AppMessage> messages = AppMessageRepository.INSTANCE.getMessages(type.getType());
        for (AppMessage message : messages) {
            if (!message.isRead()) {
                unread++;
            }
        }
        numView.setText(String.valueOf(unread));
        numView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
