/*
 * Lists the stored messages of one kind, or of every kind when no type came, and marks them read
 * on opening. initData takes the type, and initView sets up a vertical list with 8-spaced
 * dividers. initLoad fills the adapter from AppMessageRepository, switches the loading view to its
 * empty or hidden state, then marks the same type read.
 */
package com.qualedex.application.ui.message;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityRecyclerviewBinding;
import com.qualedex.application.db.AppMessage;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import java.util.List;

import repository.AppMessageRepository;

/**
 * The messages kept on the device, newest first. Extra "type" (an AppMessageType number) shows one
 * kind only; without it every kind is shown. Opening the screen marks the shown messages read.
 */
public class MessageListActivity extends BaseBindingActivity<ActivityRecyclerviewBinding> {

    private int type;
    private MessageAdapter adapter;

    @Override
    protected void initData() {
        // 0 is the value used when the extra is missing, and it stands for every kind here.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected ActivityRecyclerviewBinding inflateBinding() {
        return ActivityRecyclerviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(getString(R.string.label_message));
        adapter = new MessageAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(this, LinearLayoutManager.VERTICAL, 8));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initLoad() {
        List<AppMessage> messages = AppMessageRepository.INSTANCE.getMessages(type);
        adapter.setList(messages);
        if (messages.isEmpty()) {
            binding.pageLoadingView.showEmpty();
        } else {
            binding.pageLoadingView.hide();
        }
        // The list is fetched and handed to the adapter before the messages are marked read.
        AppMessageRepository.INSTANCE.markRead(type);
    }
}
