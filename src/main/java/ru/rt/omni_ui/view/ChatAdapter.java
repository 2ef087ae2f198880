/*
 * Feeds a RecyclerView with chat rows held as MessageDisplay objects, where each row's integer
 * type picks both the layout inflated in onCreateViewHolder and the bind routine run in
 * onBindViewHolder. The add, remove, move, update and animate methods change the row list while
 * holding its lock and then send RecyclerView change notices. Holders fix padding and most bubble
 * colors once at creation from OmnichatDesign, and binding fills in the content for each position.
 * Clicking a failed client message clears its error flag, moves it to the end and asks
 * ReadListener to resend it by UUID. Clicking an image opens ExpandedImageActivity.
 */
package ru.rt.omni_ui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.core.OmniChat;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.FileMessageData;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.MessageData;
import ru.rt.omni_ui.core.model.TextMessageData;
import ru.rt.omni_ui.data.ByteBufferImage;
import ru.rt.omni_ui.models.MessageDisplay;
import ru.rt.omni_ui.models.OmnichatDesign;
import ru.rt.omni_ui.utils.ScreenUtils;

/**
 * Row order in messageList is adapter position order, and the view type of a row is whatever its
 * getType() returns, so every list change must be followed by a matching notify call.
 */
class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = ChatAdapter.class.getSimpleName();

    /**
     * Receives the resend requests raised by the client text and client image click handlers.
     */
    private ReadListener mListener;
    /**
     * Used for Glide loads, dimension resources, the screen width in holder padding, and for
     * starting ExpandedImageActivity.
     */
    private Activity mContext;
    /**
     * Supplies every text, bubble, name and date color and the default agent avatar, and is passed
     * whole as an extra to the expanded image screen.
     */
    private OmnichatDesign mOmnichatDesign;
    /**
     * Every read and write goes through getMessageList, and the mutating methods synchronize on
     * this field's current value while they work.
     */
    private List<MessageDisplay> messageList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts with an empty row list, so rows arrive later through addItem, addItems, updateList or
     * animateTo.
     */
    ChatAdapter(Activity context, OmnichatDesign omnichatDesign, ReadListener listener) {
        Log.d(TAG, "Create ChatAdapter");
        this.mContext = context;
        this.mListener = listener;
        this.mOmnichatDesign = omnichatDesign;
    }

    /**
     * Adopts the caller's list object through setMessageList rather than copying it, so both sides
     * share the same rows.
     */
    ChatAdapter(Activity context, OmnichatDesign omnichatDesign, List<MessageDisplay> messageDisplayList, ReadListener listener) {
        this.mContext = context;
        this.mListener = listener;

        this.mOmnichatDesign = omnichatDesign;
        setMessageList(messageDisplayList);
    }

    /**
     * An out-of-range position falls back to the first row rather than returning null, so this
     * needs a non-empty list; getItemSafe is the variant that returns null instead.
     */
    MessageDisplay getItem(int position) {
        synchronized (messageList) {
            Log.d(TAG, "getItem: Find message at position: " + position);
            if (position < 0 || position >= getMessageList().size())
                return getMessageList().get(0);
            return getMessageList().get(position);
        }
    }

    /**
     * Returns null for any position outside the list, including RecyclerView's NO_POSITION value
     * of -1, and the bind methods and click handlers check for that null before using the row.
     */
    private MessageDisplay getItemSafe(int position) {
        synchronized (messageList) {
            Log.d(TAG, "getItemSafe: Find message at position: " + position);
            if (position < 0 || position >= getMessageList().size())
                return null;
            return getMessageList().get(position);
        }
    }

    /**
     * The row is found by UUID rather than by index, so a full refresh is sent; the error flag
     * then makes updateList keep the row and makes a click on it start a resend.
     */
    void onSendMessageError(String messageUUID) {
        MessageDisplay message = findItem(messageUUID);
        if (message != null) {
            message.setSendingError(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan comparing each row's data UUID to the argument; rows without data or without a
     * UUID are skipped, the first match wins, and null means no match.
     */
    MessageDisplay findItem(String messageUUID) {
        synchronized (messageList) {
            for (int i = 0; i < getMessageList().size(); ++i) {
                if (getItemSafe(i).getData() != null && getItemSafe(i).getData().getUUID() != null && getItemSafe(i).getData().getUUID().equals(messageUUID))
                    return getItemSafe(i);
            }
            return null;
        }
    }

    /**
     * The UUID is taken from the first entry of the message's data list; any exception there, such
     * as null data or an empty list, ends the call silently with nothing removed.
     */
    public void removeItem(Message message) {
        synchronized (messageList) {
            String messageUUID;
            try {
                List<MessageData> data = message.getData();
                messageUUID = data.get(0).getUUID();
            } catch (Exception e) {
                return;
            }

            for (int i = 0; i < getMessageList().size(); i++) {
                if (getItemSafe(i).getData() != null && getItemSafe(i).getData().getUUID() != null && messageUUID != null && getItemSafe(i).getData().getUUID().equals(messageUUID)) {
                    // removeItem(int) already sends a full refresh; this additionally reports
                    // index i as removed, and the method returns so only the first matching row
                    // goes.
                    removeItem(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns the removed row, or null with no change when the position is out of range; it locks
     * both the adapter and the list.
     */
    synchronized MessageDisplay removeItem(int position) {
        synchronized (messageList) {
            Log.d(TAG, "Remove message at position: " + position);
            if (position < 0 || position >= getMessageList().size())
                return null;
            final MessageDisplay model = getMessageList().remove(position);
            notifyDataSetChanged();
            return model;
        }
    }

    /**
     * A row that equals the new message (by equals) is handled first. For types other than 3 and
     * 7, the old copy is removed and the new one is marked sent and appended at the end, and the
     * method returns. For types 3 and 7, every equal row is removed and the new row is then placed
     * by the position rules below.
     */
    void addItem(int position, final MessageDisplay message) {
        synchronized (messageList) {
            for (int i = 0; i < getMessageList().size(); ++i) {
                if (getItemSafe(i).equals(message)) {
                    if (message.getType() != 7 && message.getType() != 3)
                        removeItem(getMessageList().indexOf(message));
                    else
                        removeItem(i--);

                    if (message.getType() != 7 && message.getType() != 3) {
                        message.setSended(true);
                        getMessageList().add(message);
                        notifyItemInserted(getMessageList().size() - 1);
                        return;
                    }
                }
            }
            // A position of -1 means the placement is chosen from the row type instead of an
            // index.
            if (position == -1) {
                // a client date item goes right after the message with the same UUID
                if (message.getType() == 3) {
                    // The date row is inserted after every row whose data UUID matches the
                    // message's UUID; if no row matches, the date row is not added at all.
                    for (int i = 0; i < getMessageList().size(); ++i) {
                        if (getItemSafe(i).getData() != null
                                && getItemSafe(i).getData().getUUID() != null
                                && message.getUuid() != null
                                && getItemSafe(i).getData().getUUID().equals(message.getUuid())) {
                            getMessageList().add(i + 1, message);
                            notifyItemInserted(i + 1);
                        }
                    }
                } else {
                    // Any other type is appended, and indexOf finds the new row at the end because
                    // equal rows were removed by the scan above.
                    getMessageList().add(message);
                    notifyItemInserted(getMessageList().indexOf(message));
                }
            } else {
                // An explicit position inserts after that index: position 2 puts the message at
                // index 3. A position at the end of the list appends.
                int index = Math.min(position + 1, getMessageList().size());
                getMessageList().add(index, message);
                notifyItemInserted(index);
            }
        }
    }

    /**
     * Same as addItem(-1, message): placement is chosen by type, with duplicate handling applied
     * first.
     */
    void addItem(final MessageDisplay message) {
        addItem(-1, message);
    }

    /**
     * Appends the rows one by one through addItem, in the given order.
     */
    void addItems(List<MessageDisplay> messages) {
        // Each addItem call rescans the whole list for duplicates, so a batch costs about batch
        // size times list size comparisons.
        for (MessageDisplay message : messages) {
            addItem(message);
        }
    }

    /**
     * Both indices must lie inside the current list, or nothing happens; the row is removed and
     * then reinserted, so moving 1 to 3 in [a, b, c, d] gives [a, c, d, b].
     */
    void moveItem(int fromPosition, int toPosition) {
        synchronized (messageList) {
            Log.d(TAG, "Move message from position: " + fromPosition + ", to position: " + toPosition);
            if (fromPosition < 0 || fromPosition >= getMessageList().size() || toPosition < 0
                    || toPosition >= getMessageList().size())
                return;

            final MessageDisplay model = getMessageList().remove(fromPosition);
            getMessageList().add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
            // Rebinds the moved row so its holder shows the row's current state, for example after
            // a click has cleared its error flag.
            notifyItemChanged(toPosition);
        }
    }

    /**
     * The order matters: removals first cut the list down to rows that are still wanted, additions
     * insert the missing ones, and moves then put each row at its index in models.
     */
    void animateTo(List<MessageDisplay> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * The list is replaced by a copy of models, and rows flagged with a sending error in the old
     * list are appended after it, so failed messages stay visible across a reload.
     */
    void updateList(List<MessageDisplay> models) {
        synchronized (messageList) {
            Log.d(TAG, "update messageList");
            List<MessageDisplay> errorMessages = new ArrayList<>();
            for (MessageDisplay m : getMessageList()) {
                if (m.isSendingError()) {
                    errorMessages.add(m);
                }
            }
            // Copying keeps later changes to the caller's list from changing the adapter's rows.
            setMessageList(new ArrayList<>(models));
            getMessageList().addAll(errorMessages);
            notifyDataSetChanged();
        }
    }

    void clearList() {
        synchronized (messageList) {
            Log.d(TAG, "Clear messageList");
            // The old list object is emptied before a new one is swapped in, so any holder of a
            // reference to the old list, such as a constructor caller, also sees it empty.
            getMessageList().clear();
            setMessageList(new ArrayList<>());
            notifyDataSetChanged();
        }
    }

    private void applyAndAnimateRemovals(List<MessageDisplay> newModels) {
        synchronized (messageList) {
            // Walking from the end means a removal only shifts indices that have already been
            // visited; membership uses equals through contains.
            for (int i = getMessageList().size() - 1; i >= 0; i--) {
                final MessageDisplay model = getItemSafe(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }
    }

    /**
     * Missing models go through addItem(i, ...), which places each at index i + 1, or at the end.
     */
    private void applyAndAnimateAdditions(List<MessageDisplay> newModels) {
        // count is read once at the start, so the loop covers exactly the rows in newModels.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MessageDisplay model = newModels.get(i);
            if (!getMessageList().contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Runs from the last target index down: with the current list [b, a] and models [a, b], i = 1
     * moves b from 0 to 1, giving [a, b], and then a is already at 0.
     */
    private void applyAndAnimateMovedItems(List<MessageDisplay> newModels) {
        for (int i = newModels.size() - 1; i >= 0; i--) {
            final MessageDisplay model = newModels.get(i);
            final int fromPosition = getMessageList().indexOf(model);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    /**
     * Returns null when the agent has no photo name or when OmniChat has no instance; otherwise it
     * joins the base media URL, the thumbnail path segment and the photo name with no separator
     * added between them.
     */
    private String extractAgentPhoto(Agent agent) {
        if (StringUtils.isBlank(agent.getAgentPhoto()))
            return null;
        if (OmniChat.getInstance() == null)
            return null;
        return String.format("%s%s%s", OmniChat.getInstance().getBaseMediaUrl(), "fileStorage/files/thumb/", agent.getAgentPhoto());
    }

    /**
     * Rows of type 0 must carry TextMessageData, because the data is cast without a type check.
     */
    private void bindClientTextMessage(ClientTextMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;
        MessageData messageData = messageDisplay.getData();
        if (messageData == null)
            return;

        String messageText = ((TextMessageData) messageData).getText();
        // Leading and trailing whitespace is trimmed before display; a null text stays null
        // through StringUtils.trim.
        holder.clientMessageTextView.setText(StringUtils.trim(messageText));
        holder.clientMessageTextView.setLinkTextColor(mOmnichatDesign.getOutcomingMessageTextColor());

        // The bubble background is rebuilt on every bind because holders are recycled across rows,
        // with the corner radius taken from the bubble_radius dimension.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
        if (messageDisplay.isSendingError()) {
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
        } else if (messageDisplay.isSended()) {
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
        } else {
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
        }
        holder.bubbleLayout.setBackground(shape);
    }

    /**
     * Shows the media URL itself as the bubble text; rows of type 1 must carry FileMessageData.
     */
    private void bindClientFileMessage(ClientFileMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;

        FileMessageData fileMessageData = (FileMessageData) messageDisplay.getData();
        Log.d(TAG, "bindClientFileMessage. mediaURL:" + fileMessageData.getMediaUrl() + ", thumbURL: " + fileMessageData.getMediaThumb());

        holder.clientFileTextView.setText(fileMessageData.getMediaUrl());
    }

    private void bindClientImageMessage(ClientImageMessageHolder holder, int position) {
        // Loads at a fixed 200 by 200 pixel size with a center crop and 10 pixel rounded corners.
        RequestOptions options = new RequestOptions().dontTransform().override(200, 200).centerCrop().transform(new RoundedCorners(10));
        MessageDisplay messageDisplay = getItemSafe(position);
        Log.d(TAG, "bindClientImageMessage: " + messageDisplay);
        if (messageDisplay == null)
            return;
        FileMessageData fileMessageData = (FileMessageData) messageDisplay.getData();
        if (fileMessageData == null)
            return;
        Log.d(TAG, "bindClientImageMessage. mediaURL:" + fileMessageData.getMediaUrl() + ", thumbURL: " + fileMessageData.getMediaThumb());

        // The image source is the first one present: local File, ByteBufferImage, thumbnail URL,
        // then full media URL. If none is set, no load starts and the recycled view is cleared of
        // its previous image.
        if (fileMessageData.getLocalImage() != null) {
            Glide.with(mContext).load(fileMessageData.getLocalImage()).apply(options).into(holder.clientImgImageView);
        } else if (fileMessageData.getLocalOmniImage() != null) {
            Glide.with(mContext).load(fileMessageData.getLocalOmniImage()).apply(options).into(holder.clientImgImageView);
        } else if (fileMessageData.getMediaThumbPath() != null) {
            Glide.with(mContext).load(fileMessageData.getMediaThumb()).apply(options).into(holder.clientImgImageView);
        } else if (fileMessageData.getMediaUrlPath() != null) {
            Glide.with(mContext).load(fileMessageData.getMediaUrl()).apply(options).into(holder.clientImgImageView);
        } else {
            Glide.with(mContext).clear(holder.clientImgImageView);
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
        if (messageDisplay.isSendingError()) {
            shape.setColor(Color.RED);
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
        } else if (messageDisplay.isSended()) {
            shape.setColor(Color.GREEN);
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
        } else {
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
        }
        holder.bubbleLayout.setBackground(shape);
    }

    /**
     * The row's time is formatted with sdfOut in the device's default locale and time zone, and
     * the date color comes from the design.
     */
    private void bindClientDateMessage(ClientDateMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;

        holder.clientDateTextView.setText(sdfOut.format(messageDisplay.getTime()));
        holder.clientDateTextView.setTextColor(mOmnichatDesign.getClientMessageDateColor());
    }

    /**
     * Walks back from the given position, including that position itself, to index 0 and returns
     * the nearest agent content row. It returns null for an out-of-range start or when no such row
     * exists; rows in range are never null here.
     */
    private MessageDisplay findLatestAgentMessage(int position) {
        synchronized (messageList) {
            if (position >= getMessageList().size() || position < 0)
                return null;

            while (position >= 0) {
                MessageDisplay message = getItemSafe(position);
                // agent text, file or image message
                if (message.getType() == 4 || message.getType() == 5 || message.getType() == 6) {
                    return message;
                }
                position--;
            }
            return null;
        }
    }

    /**
     * Requires a non-null agent on the row, since the agent name is read without a check.
     */
    private void bindAgentTextMessage(AgentTextMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;

        holder.agentNameTextView.setText(messageDisplay.getAgent().getAgentName());
        holder.agentNameTextView.setTextColor(mOmnichatDesign.getMessageAgentNameColor());

        String messageText = ((TextMessageData) messageDisplay.getData()).getText();
        holder.agentMessageTextView.setText(StringUtils.trim(messageText));
        holder.agentMessageTextView.setLinkTextColor(mOmnichatDesign.getIncomingMessageTextColor());
    }

    /**
     * Like the client file row, the agent file row shows the media URL as its text, and the agent
     * name is shown above it.
     */
    private void bindAgentFileMessage(AgentFileMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;

        FileMessageData fileMessageData = (FileMessageData) messageDisplay.getData();
        Log.d(TAG, "bindAgentFileMessage. mediaURL:" + fileMessageData.getMediaUrl() + ", thumbURL: " + fileMessageData.getMediaThumb());
        holder.agentFileTextView.setText(fileMessageData.getMediaUrl());

        holder.agentNameTextView.setText(messageDisplay.getAgent().getAgentName());
        holder.agentNameTextView.setTextColor(mOmnichatDesign.getMessageAgentNameColor());
    }

    /**
     * Agent images always load from the thumbnail URL, with no local or full-size fallback, using
     * the same 200 by 200 rounded crop as client images.
     */
    private void bindAgentImageMessage(AgentImageMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;

        holder.agentNameTextView.setText(messageDisplay.getAgent().getAgentName());
        holder.agentNameTextView.setTextColor(mOmnichatDesign.getMessageAgentNameColor());

        RequestOptions options = new RequestOptions().dontTransform().override(200, 200).centerCrop().transform(new RoundedCorners(10));

        FileMessageData fileMessageData = (FileMessageData) messageDisplay.getData();
        Glide.with(mContext).load(fileMessageData.getMediaThumb()).apply(options).into(holder.agentImgIextView);
    }

    /**
     * MEDIA_URL is added only for a non-empty remote URL, and LOCAL_MEDIA_URL only for a local
     * File, so either, both or neither may be sent; a ByteBufferImage is never passed to the
     * expanded screen.
     */
    private void openExpandedImage(FileMessageData fileMessageData) {
        Log.d(TAG, "openExpandedImage. mediaURL:" + fileMessageData.getMediaUrl() + ", thumbURL: " + fileMessageData.getMediaThumb());
        Intent intent = new Intent(mContext, ExpandedImageActivity.class);
        intent.putExtra("OMNICHAT_DESIGN_BUNDLE", mOmnichatDesign);
        if ((fileMessageData.getMediaUrl() != null) && (!fileMessageData.getMediaUrl().equals(""))) {
            intent.putExtra("MEDIA_URL", fileMessageData.getMediaUrl());
        }
        if (fileMessageData.getLocalImage() != null) {
            // File is Serializable, so the whole File object travels as the extra.
            intent.putExtra("LOCAL_MEDIA_URL", fileMessageData.getLocalImage());
        }
        mContext.startActivity(intent);
    }

    private void bindAgentDateMessage(AgentDateMessageHolder holder, int position) {
        MessageDisplay messageDisplay = getItemSafe(position);
        if (messageDisplay == null)
            return;
        holder.agentDateTextView.setText(sdfOut.format(messageDisplay.getTime()));
        holder.agentDateTextView.setTextColor(mOmnichatDesign.getAgentMessageDateColor());
    }

    /**
     * The agent's name goes into agentInfoTextView and the group name into agentNameTextView,
     * which is hidden when the trimmed group name is empty; the group name must not be null,
     * because trim is called on it directly.
     */
    private void bindAgentInfo(AgentInfoHolder holder, int position) {
        holder.agentInfoTextView.setTextColor(mOmnichatDesign.getChatAgentNameColor());

        Agent agent = getItemSafe(position).getAgent();
        holder.agentInfoTextView.setText(agent.getAgentName());

        String agentGroupName = agent.getGroupName().trim();
        if (agentGroupName.isEmpty()) {
            holder.agentNameTextView.setVisibility(View.GONE);
        } else {
            holder.agentNameTextView.setTextColor(mOmnichatDesign.getChatAgentGroupColor());
            holder.agentNameTextView.setText(agentGroupName);
            holder.agentNameTextView.setVisibility(View.VISIBLE);
        }

        // With no usable photo URL, the design's default avatar is loaded and also used as the
        // placeholder; otherwise the thumbnail URL is loaded.
        if (StringUtils.isEmpty(extractAgentPhoto(agent))) {
            RequestOptions options = new RequestOptions().placeholder(mOmnichatDesign.getAgentAvatar());
            Glide.with(mContext).load(mOmnichatDesign.getAgentAvatar()).apply(options).into(holder.agentImageView);
        } else {
            Glide.with(mContext).load(extractAgentPhoto(agent)).into(holder.agentImageView);
        }
    }

    // view types: 0-3 client text/file/image/date, 4-7 agent text/file/image/date, 8 agent info
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is read again for this position; each case must match the holder that
        // onCreateViewHolder builds for the same number, or the cast fails, and an unknown type
        // binds nothing.
        switch (getItemViewType(position)) {
            case 0:
                bindClientTextMessage((ClientTextMessageHolder) holder, position);
                break;
            case 1:
                bindClientFileMessage((ClientFileMessageHolder) holder, position);
                break;
            case 2:
                bindClientImageMessage((ClientImageMessageHolder) holder, position);
                break;
            case 3:
                bindClientDateMessage((ClientDateMessageHolder) holder, position);
                break;
            case 4: {
                bindAgentTextMessage((AgentTextMessageHolder) holder, position);
            }
            break;
            case 6: {
                bindAgentImageMessage((AgentImageMessageHolder) holder, position);
            }
            break;
            case 5: {
                bindAgentFileMessage((AgentFileMessageHolder) holder, position);
            }
            break;
            case 7:
                bindAgentDateMessage((AgentDateMessageHolder) holder, position);
                break;
            case 8:
                bindAgentInfo((AgentInfoHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_message_client, parent, false);
                return new ClientTextMessageHolder(view);
            case 1:
                View view_client_file = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_message_client, parent, false);
                return new ClientFileMessageHolder(view_client_file);
            case 2:
                View view_client_img = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_message_client, parent, false);
                return new ClientImageMessageHolder(view_client_img);
            case 3:
                View view_client_date = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_message_client, parent, false);
                return new ClientDateMessageHolder(view_client_date);
            case 4:
                View view_agent_text = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_message_agent, parent, false);
                return new AgentTextMessageHolder(view_agent_text);
            case 5:
                View view_agent_file = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_message_agent, parent, false);
                return new AgentFileMessageHolder(view_agent_file);
            case 6:
                View view_agent_img = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_message_agent, parent, false);
                return new AgentImageMessageHolder(view_agent_img);
            case 7:
                View view_agent_date = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_message_agent, parent, false);
                return new AgentDateMessageHolder(view_agent_date);
            case 8:
                View view_agent_info = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_info, parent, false);
                return new AgentInfoHolder(view_agent_info);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemSafe(position).getType();
    }

    @Override
    public int getItemCount() {
        // Reads the size under the list lock so it matches the list at the moment of the call.
        synchronized (messageList) {
            return getMessageList().size();
        }
    }

    private static final SimpleDateFormat sdfOut = new SimpleDateFormat("dd MMMM yyyy \u0432 HH:mm");

    public List<MessageDisplay> getMessageList() {
        return messageList;
    }

    /**
     * Swaps in the list reference without sending any notice; callers in this class notify after
     * calling it.
     */
    public void setMessageList(List<MessageDisplay> messageList) {
        this.messageList = messageList;
    }

    /**
     * Left padding is 20 percent of the screen width minus twice chat_padding_out, pushing client
     * bubbles right. For a width of 1080 and a padding of 40, (1080 - 80) / 100 * 20 = 200; the
     * division truncates first, so a width of 1075 gives 9 * 20 = 180.
     */
    private class ClientTextMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView clientMessageTextView;
        private View bubbleLayout;

        private ClientTextMessageHolder(View view) {
            super(view);
            clientMessageTextView = view.findViewById(R.id.client_message_textview);
            bubbleLayout = view.findViewById(R.id.bubble_layout);
            // A click on the bubble acts only when the row failed to send; otherwise nothing
            // happens.
            bubbleLayout.setOnClickListener(this);

            int width = ScreenUtils.getWidth(mContext);
            view.setPadding((width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0);
            clientMessageTextView.setTextColor(mOmnichatDesign.getOutcomingMessageTextColor());

        }

        @Override
        public void onClick(View v) {
            MessageDisplay messageDisplay = getItemSafe(getAdapterPosition());
            Log.d(TAG, "MessageDisplay to view: " + messageDisplay);
            if (messageDisplay == null)
                return;
            if (messageDisplay.isSendingError()) {
                messageDisplay.setSendingError(false);
                moveItem(getAdapterPosition(), getMessageList().size() - 1);
                mListener.onReSendMessage(((TextMessageData) messageDisplay.getData()).getUUID());
            }
        }
    }

    /**
     * Bubble color and radius are set once here, not per bind, so file bubbles always use the
     * outgoing bubble color.
     */
    private class ClientFileMessageHolder extends RecyclerView.ViewHolder {
        private TextView clientFileTextView;
        private View bubbleLayout;

        private ClientFileMessageHolder(View view) {
            super(view);
            clientFileTextView = view.findViewById(R.id.client_file_textview);
            bubbleLayout = view.findViewById(R.id.bubble_layout);
            int width = ScreenUtils.getWidth(mContext);
            view.setPadding((width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0);
            clientFileTextView.setTextColor(mOmnichatDesign.getOutcomingMessageTextColor());

            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
            bubbleLayout.setBackground(shape);
        }
    }

    /**
     * The click listener sits on the image, not the bubble; the bubble gets its initial color here
     * and is redrawn on every bind.
     */
    private class ClientImageMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView clientImgImageView;
        private View bubbleLayout;

        private ClientImageMessageHolder(View view) {
            super(view);
            clientImgImageView = view.findViewById(R.id.client_img_imageview);
            bubbleLayout = view.findViewById(R.id.bubble_layout);
            clientImgImageView.setOnClickListener(this);
            int width = ScreenUtils.getWidth(mContext);
            view.setPadding((width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0);

            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
            shape.setColor(mOmnichatDesign.getOutcomingMessageBubbleColor());
            bubbleLayout.setBackground(shape);
        }

        @Override
        public void onClick(View v) {
            MessageDisplay messageDisplay = getItemSafe(getAdapterPosition());
            Log.d(TAG, "MessageDisplay to view: " + messageDisplay);

            if (messageDisplay == null)
                return;

            FileMessageData messageData = (FileMessageData) messageDisplay.getData();
            if (messageDisplay.isSendingError()) {
                messageDisplay.setSendingError(false);
                moveItem(getAdapterPosition(), getMessageList().size() - 1);
                if ((messageData.getMediaUrlPath() != null) && (!messageData.getMediaUrlPath().equals(""))) {
                    mListener.onReSendMessage(messageData.getUUID());
                } else if (messageData.getLocalImage() != null) {
                    mListener.onReSendFile(messageData.getLocalImage(), messageData.getUUID());
                } else {
                    mListener.onReSendFile(messageData.getLocalOmniImage(), messageData.getUUID());
                }
            } else {
                openExpandedImage(messageData);
            }
        }
    }

    /**
     * Uses the same right-leaning padding as the other client rows, and its text color is set at
     * bind time.
     */
    private class ClientDateMessageHolder extends RecyclerView.ViewHolder {
        private TextView clientDateTextView;

        private ClientDateMessageHolder(View view) {
            super(view);
            clientDateTextView = view.findViewById(R.id.client_date_textview);
            int width = ScreenUtils.getWidth(mContext);
            view.setPadding((width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0);
        }
    }

    /**
     * Mirrors the client padding: chat_padding_out on the left, and 20 percent of the usable width
     * on the right.
     */
    private class AgentDateMessageHolder extends RecyclerView.ViewHolder {
        private TextView agentDateTextView;

        private AgentDateMessageHolder(View view) {
            super(view);
            agentDateTextView = view.findViewById(R.id.agent_date_textview);
            int width = ScreenUtils.getWidth(mContext);
            view.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0, (width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0);
        }
    }

    /**
     * The avatar border uses the main background color; texts and colors are filled in by
     * bindAgentInfo.
     */
    private class AgentInfoHolder extends RecyclerView.ViewHolder {
        private CircleImageView agentImageView;
        private TextView agentNameTextView;
        private TextView agentInfoTextView;

        private AgentInfoHolder(View view) {
            super(view);
            agentImageView = view.findViewById(R.id.agent_imageview);
            agentNameTextView = view.findViewById(R.id.agent_name_textview);
            agentInfoTextView = view.findViewById(R.id.agent_info_textview);
            agentImageView.setBorderColor(mOmnichatDesign.getMainBackgroundColor());
        }
    }

    /**
     * The agent name is colored with the design's main background color, and the bubble uses the
     * incoming bubble color, both set once at creation.
     */
    private class AgentTextMessageHolder extends RecyclerView.ViewHolder {
        private TextView agentNameTextView;
        private TextView agentMessageTextView;
        private View bubbleLayout;

        private AgentTextMessageHolder(View view) {
            super(view);
            agentNameTextView = view.findViewById(R.id.agent_name_textview);
            agentMessageTextView = view.findViewById(R.id.agent_message_textview);
            bubbleLayout = view.findViewById(R.id.bubble_layout);
            int width = ScreenUtils.getWidth(mContext);

            view.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0, (width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0);
            agentNameTextView.setTextColor(mOmnichatDesign.getMainBackgroundColor());
            agentMessageTextView.setTextColor(mOmnichatDesign.getIncomingMessageTextColor());

            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
            shape.setColor(mOmnichatDesign.getIncomingMessageBubbleColor());
            bubbleLayout.setBackground(shape);
        }
    }


    /**
     * Same fixed layout as agent text rows: mirrored padding, agent name in the main background
     * color, and the incoming bubble color.
     */
    private class AgentFileMessageHolder extends RecyclerView.ViewHolder {
        private TextView agentNameTextView;
        private TextView agentFileTextView;
        private View bubbleLayout;

        private AgentFileMessageHolder(View view) {
            super(view);
            agentNameTextView = view.findViewById(R.id.agent_name_textview);
            agentFileTextView = view.findViewById(R.id.agent_file_textview);
            bubbleLayout = view.findViewById(R.id.bubble_layout);

            int width = ScreenUtils.getWidth(mContext);

            view.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0, (width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0);
            agentNameTextView.setTextColor(mOmnichatDesign.getMainBackgroundColor());
            agentFileTextView.setTextColor(mOmnichatDesign.getIncomingMessageTextColor());

            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
            shape.setColor(mOmnichatDesign.getIncomingMessageBubbleColor());
            bubbleLayout.setBackground(shape);
        }
    }

    /**
     * Any click on an agent image opens the expanded view; there is no resend path for agent rows.
     */
    private class AgentImageMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView agentImgIextView;
        private TextView agentNameTextView;
        private View bubbleLayout;

        private AgentImageMessageHolder(View view) {
            super(view);
            agentImgIextView = view.findViewById(R.id.agent_img_imageview);
            agentNameTextView = view.findViewById(R.id.agent_name_textview);
            bubbleLayout = view.findViewById(R.id.bubble_layout);
            agentImgIextView.setOnClickListener(this);

            int width = ScreenUtils.getWidth(mContext);

            view.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.chat_padding_out), 0, (width - mContext.getResources().getDimensionPixelSize(R.dimen.chat_padding_out)*2) / 100 * 20, 0);

            agentNameTextView.setTextColor(mOmnichatDesign.getMainBackgroundColor());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.bubble_radius));
            shape.setColor(mOmnichatDesign.getIncomingMessageBubbleColor());
            bubbleLayout.setBackground(shape);
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "AgentImageMessageHolder clicked view: " + v + ", at position: "+getAdapterPosition());
            // getAdapterPosition can be NO_POSITION while the layout is changing, and getItemSafe
            // turns that into null, which ends the click.
            MessageDisplay messageDisplay = getItemSafe(getAdapterPosition());
            Log.d(TAG, "MessageDisplay to view: " + messageDisplay);
            if (messageDisplay == null)
                return;
            openExpandedImage((FileMessageData) messageDisplay.getData());
        }
    }

    /**
     * Callbacks to the adapter's owner. Resends are keyed by message UUID, and a file resend
     * carries the local image as either a File or a ByteBufferImage, with the overload picked by
     * the argument's static type.
     */
    interface ReadListener {
        void onReadMessage(int time, String messageUUID);

        void onReSendMessage(String uuid);

        void onReSendFile(File localFile, String messageUUID);

        void onReSendFile(ByteBufferImage localFile, String messageUUID);
    }
}
