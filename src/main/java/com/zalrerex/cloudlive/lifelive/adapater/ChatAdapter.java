/*
 * Shows chat messages as rows of one fixed layout and passes each message into the layout's
 * chat-info variable before evaluating it at once. The default click-variable id of -1 is kept, so
 * the shared click handler is never handed to this layout.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.ItemLifeChatBinding;
import com.zalrerex.sdk.module.ChatEntity;

import java.util.List;

public class ChatAdapter extends BaseDatabindingRecyclerViewAdapter<ChatEntity, ItemLifeChatBinding> {
    public ChatAdapter() {
    }

    public ChatAdapter(List<ChatEntity> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_life_chat;
    }

    @Override
    protected void bindViewHolder(ItemLifeChatBinding binding, ChatEntity data, int dataPosition) {
        binding.setChatInfo(data);
        binding.executePendingBindings();
    }
}
