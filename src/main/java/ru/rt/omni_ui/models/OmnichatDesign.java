/*
 * Holds the look of the chat screen as one mutable, Serializable value: resolved color ints, a
 * drawable resource id for the agent avatar, and title, subtitle and busy-message strings. Callers
 * can get an instance only through builder(context), whose inner Builder first fills every field
 * with a default read from the library's resources and then lets setters overwrite single fields.
 * The Builder is a non-static inner class, so each setter writes straight into the enclosing
 * design object rather than into a copy of its own. build() returns that same object, so if a
 * field is set twice the last write wins, and a setter called after build() still changes the
 * returned design. The getters expose each stored value unchanged.
 */
package ru.rt.omni_ui.models;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.Serializable;

import ru.rt.omni_ui.R;

/**
 * The constructor is private and the class has no setters of its own, so fields change only
 * through the Builder. Every field is a String or an int, so the whole design serializes as plain
 * values with nothing else to prepare.
 */
public class OmnichatDesign implements Serializable {
    /**
     * These two strings start as string resources resolved in the Builder constructor, and their
     * setters accept any value, including null, without a check.
     */
    private String busyMessageTitle;
    private String busyMessageDescription;

    private String titleText;
    private String subtitleText;

    //incoming message
    private int incomingMessageBubbleColor;
    private int incomingMessageTextColor;

    //outcoming message
    private int outcomingMessageBubbleColor;
    private int outcomingMessageTextColor;

    //typing message
    private int typingMessageTextColor;
    private int typingMessageSeparatorColor;

    //main
    private int mainBackgroundColor;
    private int mainTextColor;

    private int agentAvatar;
    private int messageAgentNameColor;

    //bottomPanel
    private int chatBottomPanelColor;
    private int chatAttachmentButtonColor;
    private int chatSendButtonColor;
    private int chatEditTextColor;
    private int chatEditTextLineColor;

    //chatView
    private int chatBackgroundColor;
    private int chatAgentNameColor;
    private int chatAgentGroupColor;

    //csi
    private int csiDialogBackgorungColor;
    private int csiDialogTitleColor;
    private int csiDialogMarkedRatingColor;
    private int csiDialogIdleRatingColor;
    private int csiSendButtonBackgroundColor;
    private int csiSendButtonTextColor;

    //date in messages
    private int agentMessageDateColor;
    private int clientMessageDateColor;

    /**
     * Kept private so a design can only come from builder(), whose Builder constructor assigns a
     * default to every field before any caller can read one.
     */
    private OmnichatDesign() {}

    /**
     * Creates an empty design and binds a new Builder to it at once. The Context is used only
     * inside the Builder constructor to resolve defaults, and neither the design nor the Builder
     * keeps a reference to it.
     */
    public static Builder builder(@NonNull Context context) {
        return new OmnichatDesign().new Builder(context);
    }

    /**
     * Being an inner class, OmnichatDesign.this here is the design created in builder(), and each
     * Builder writes into exactly that one design for its whole life. Every setter returns this
     * Builder, so calls can be chained before build().
     */
    public class Builder implements DesignBuilder {
        /**
         * Resolves all defaults once, at creation, so they reflect the Context's resources and
         * configuration at that moment; later configuration changes do not update them. Setters
         * called afterwards replace these defaults one field at a time, and fields never set keep
         * the value read here.
         */
        private Builder(@NonNull Context context) {
            OmnichatDesign.this.incomingMessageBubbleColor = ContextCompat.getColor(context, R.color.default_incoming_message_bubble);
            OmnichatDesign.this.incomingMessageTextColor = ContextCompat.getColor(context, R.color.default_incoming_message_text);

            OmnichatDesign.this.outcomingMessageBubbleColor = ContextCompat.getColor(context, R.color.default_outcoming_message_bubble);
            OmnichatDesign.this.outcomingMessageTextColor = ContextCompat.getColor(context, R.color.default_outcoming_message_text);

            OmnichatDesign.this.mainBackgroundColor = ContextCompat.getColor(context, R.color.default_main_background);
            OmnichatDesign.this.mainTextColor = ContextCompat.getColor(context, R.color.default_main_text);

            OmnichatDesign.this.chatAttachmentButtonColor = ContextCompat.getColor(context, R.color.default_chat_attachment);
            OmnichatDesign.this.chatBottomPanelColor = ContextCompat.getColor(context, R.color.default_chat_bottom_panel);
            OmnichatDesign.this.chatSendButtonColor = ContextCompat.getColor(context, R.color.default_chat_send_button);
            OmnichatDesign.this.chatEditTextColor = ContextCompat.getColor(context, R.color.default_chat_edit_text);
            OmnichatDesign.this.chatEditTextLineColor = ContextCompat.getColor(context, R.color.default_chat_edit_text_line);

            OmnichatDesign.this.chatAgentNameColor = ContextCompat.getColor(context, R.color.default_chat_agent_name);
            OmnichatDesign.this.chatAgentGroupColor = ContextCompat.getColor(context, R.color.default_chat_agent_group);
            OmnichatDesign.this.chatBackgroundColor = ContextCompat.getColor(context, R.color.default_chat_background);

            OmnichatDesign.this.messageAgentNameColor = ContextCompat.getColor(context, R.color.default_message_agent_name);
            OmnichatDesign.this.agentMessageDateColor = ContextCompat.getColor(context, R.color.default_incoming_message_date);

            OmnichatDesign.this.clientMessageDateColor = ContextCompat.getColor(context, R.color.default_outcoming_message_date);

            OmnichatDesign.this.typingMessageTextColor = ContextCompat.getColor(context, R.color.default_typing_message);

            OmnichatDesign.this.csiDialogBackgorungColor = ContextCompat.getColor(context, R.color.default_csi_dialog_backgorung);
            OmnichatDesign.this.csiDialogTitleColor = ContextCompat.getColor(context, R.color.default_csi_dialog_title);
            OmnichatDesign.this.csiDialogMarkedRatingColor = ContextCompat.getColor(context, R.color.default_csi_dialog_marked_rating);
            OmnichatDesign.this.csiDialogIdleRatingColor = ContextCompat.getColor(context, R.color.default_csi_dialog_idle_rating);
            OmnichatDesign.this.csiSendButtonBackgroundColor = ContextCompat.getColor(context, R.color.default_csi_send_button_background);
            OmnichatDesign.this.csiSendButtonTextColor = ContextCompat.getColor(context, R.color.default_csi_send_button_text);

            OmnichatDesign.this.typingMessageSeparatorColor = ContextCompat.getColor(context, R.color.separator);

            // The header strings are read here only once; calling setTitleText or setSubtitleText
            // later replaces them outright, and passing null leaves the getter returning null.
            OmnichatDesign.this.titleText = context.getResources().getString(R.string.oc_title);
            OmnichatDesign.this.subtitleText = context.getResources().getString(R.string.oc_subtitle);

            OmnichatDesign.this.busyMessageTitle = context.getResources().getString(R.string.busy_message_title);
            OmnichatDesign.this.busyMessageDescription = context.getResources().getString(R.string.busy_message_description);

            // The avatar is stored as the resource id itself, with no Context lookup, unlike every
            // color assigned above.
            OmnichatDesign.this.agentAvatar = R.drawable.default_agent_avatar;
        }

        @Override
        public OmnichatDesign build() {
            // Returns the same object the setters wrote into, not a copy, so two build() calls on
            // one Builder yield the same reference and any setter called later changes what both
            // callers see.
            return OmnichatDesign.this;
        }

        @Override
        public Builder setAgentAvatar(@DrawableRes int avatarRes) {
            // The id is stored as given; nothing checks that it names an existing drawable.
            OmnichatDesign.this.agentAvatar = avatarRes;
            return this;
        }

        @Override
        public Builder setBusyMessageDescription(String description) {
            // Any string is stored as passed, null included, and replaces the resource default
            // from the constructor.
            OmnichatDesign.this.busyMessageDescription = description;
            return this;
        }

        @Override
        public Builder setBusyMessageTitle(String title) {
            OmnichatDesign.this.busyMessageTitle = title;
            return this;
        }

        @Override
        public Builder setSubtitleText(String subtitle) {
            OmnichatDesign.this.subtitleText = subtitle;
            return this;
        }

        @Override
        public Builder setTitleText(String title) {
            OmnichatDesign.this.titleText = title;
            return this;
        }

        @Override
        public Builder setAgentMessageDateColor(@NonNull Context context, @ColorRes int colorRes) {
            // Each Context overload resolves colorRes through ContextCompat.getColor, which throws
            // Resources.NotFoundException for an unknown id, then hands the ARGB result to the
            // matching int overload so the field is written in one place. For example, a color
            // resource defined as #FF0000 is stored as 0xFFFF0000.
            return setAgentMessageDateColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatAgentGroupColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatAgentGroupColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatAgentNameColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatAgentNameColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatAttachmentButtonColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatAttachmentButtonColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatBackgroundColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatBackgroundColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatBottomPanelColor(@NonNull Context context, @ColorRes int colorRes) {
            // Ends with the same result as the other Context overloads: the int overload writes
            // the field, and returning this gives back the same Builder the delegate would have
            // returned.
            setChatBottomPanelColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        @Override
        public Builder setChatEditTextColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatEditTextColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatEditTextLineColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatEditTextLineColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setChatSendButtonColor(@NonNull Context context, @ColorRes int colorRes) {
            return setChatSendButtonColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setClientMessageDateColor(@NonNull Context context, @ColorRes int colorRes) {
            return setClientMessageDateColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setCsiDialogBackgorungColor(@NonNull Context context, @ColorRes int colorRes) {
            return setCsiDialogBackgorungColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setCsiDialogIdleRatingColor(@NonNull Context context, @ColorRes int colorRes) {
            return setCsiDialogIdleRatingColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setCsiDialogMarkedRatingColor(@NonNull Context context, @ColorRes int colorRes) {
            return setCsiDialogMarkedRatingColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setCsiDialogTitleColor(@NonNull Context context, @ColorRes int colorRes) {
            return setCsiDialogTitleColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setCsiSendButtonBackgroundColor(@NonNull Context context, @ColorRes int colorRes) {
            return setCsiSendButtonBackgroundColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setCsiSendButtonTextColor(@NonNull Context context, @ColorRes int colorRes) {
            return setCsiSendButtonTextColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setIncomingMessageBubbleColor(@NonNull Context context, @ColorRes int colorRes) {
            return setIncomingMessageBubbleColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setIncomingMessageTextColor(@NonNull Context context, @ColorRes int colorRes) {
            return setIncomingMessageTextColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setMainBackgroundColor(@NonNull Context context, @ColorRes int colorRes) {
            return setMainBackgroundColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setMainTextColor(@NonNull Context context, @ColorRes int colorRes) {
            // The assignment inside the argument already stores the resolved color, and the int
            // overload then stores that same value again, so the field ends up exactly as with the
            // other Context overloads.
            return setMainTextColor(OmnichatDesign.this.mainTextColor = ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setMessageAgentNameColor(@NonNull Context context, @ColorRes int colorRes) {
            return setMessageAgentNameColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setOutcomingMessageBubbleColor(@NonNull Context context, @ColorRes int colorRes) {
            return setOutcomingMessageBubbleColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setOutcomingMessageTextColor(@NonNull Context context, @ColorRes int colorRes) {
            return setOutcomingMessageTextColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setTypingMessageSeparatorColor(@NonNull Context context, @ColorRes int colorRes) {
            return setTypingMessageSeparatorColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setTypingMessageTextColor(@NonNull Context context, @ColorRes int colorRes) {
            return setTypingMessageTextColor(ContextCompat.getColor(context, colorRes));
        }

        @Override
        public Builder setAgentMessageDateColor(int color) {
            // The int overloads expect a final ARGB color, not a resource id; passing a @ColorRes
            // id here would store the id's number as if it were a color. For example, 0xFF00FF00
            // gives opaque green.
            OmnichatDesign.this.agentMessageDateColor = color;
            return this;
        }

        @Override
        public Builder setChatAgentGroupColor(int color) {
            OmnichatDesign.this.chatAgentGroupColor = color;
            return this;
        }

        @Override
        public Builder setChatAgentNameColor(int color) {
            OmnichatDesign.this.chatAgentNameColor = color;
            return this;
        }

        @Override
        public Builder setChatAttachmentButtonColor(int color) {
            OmnichatDesign.this.chatAttachmentButtonColor = color;
            return this;
        }

        @Override
        public Builder setChatBackgroundColor(int color) {
            OmnichatDesign.this.chatBackgroundColor = color;
            return this;
        }

        @Override
        public Builder setChatBottomPanelColor(int color) {
            OmnichatDesign.this.chatBottomPanelColor = color;
            return this;
        }

        @Override
        public Builder setChatEditTextColor(int color) {
            OmnichatDesign.this.chatEditTextColor = color;
            return this;
        }

        @Override
        public Builder setChatEditTextLineColor(int color) {
            OmnichatDesign.this.chatEditTextLineColor = color;
            return this;
        }

        @Override
        public Builder setChatSendButtonColor(int color) {
            OmnichatDesign.this.chatSendButtonColor = color;
            return this;
        }

        @Override
        public Builder setClientMessageDateColor(int color) {
            OmnichatDesign.this.clientMessageDateColor = color;
            return this;
        }

        /**
         * Writes the same field that the Context overload of setCsiDialogBackgorungColor resolves
         * into, so whichever of the two runs last decides the value.
         */
        @Override
        public Builder setCsiDialogBackgorungColor(int color) {
            OmnichatDesign.this.csiDialogBackgorungColor = color;
            return this;
        }

        @Override
        public Builder setCsiDialogIdleRatingColor(int color) {
            OmnichatDesign.this.csiDialogIdleRatingColor = color;
            return this;
        }

        @Override
        public Builder setCsiDialogMarkedRatingColor(int color) {
            OmnichatDesign.this.csiDialogMarkedRatingColor = color;
            return this;
        }

        @Override
        public Builder setCsiDialogTitleColor(int color) {
            OmnichatDesign.this.csiDialogTitleColor = color;
            return this;
        }

        @Override
        public Builder setCsiSendButtonBackgroundColor(int color) {
            OmnichatDesign.this.csiSendButtonBackgroundColor = color;
            return this;
        }

        @Override
        public Builder setCsiSendButtonTextColor(int color) {
            OmnichatDesign.this.csiSendButtonTextColor = color;
            return this;
        }

        @Override
        public Builder setIncomingMessageBubbleColor(int color) {
            // No setter validates or clamps its input; any int is stored as is, including 0, which
            // draws as fully transparent.
            OmnichatDesign.this.incomingMessageBubbleColor = color;
            return this;
        }

        @Override
        public Builder setIncomingMessageTextColor(int color) {
            OmnichatDesign.this.incomingMessageTextColor = color;
            return this;
        }

        @Override
        public Builder setMainBackgroundColor(int color) {
            OmnichatDesign.this.mainBackgroundColor = color;
            return this;
        }

        @Override
        public Builder setMainTextColor(int color) {
            OmnichatDesign.this.mainTextColor = color;
            return this;
        }

        @Override
        public Builder setMessageAgentNameColor(int color) {
            OmnichatDesign.this.messageAgentNameColor = color;
            return this;
        }

        @Override
        public Builder setOutcomingMessageBubbleColor(int color) {
            OmnichatDesign.this.outcomingMessageBubbleColor = color;
            return this;
        }

        @Override
        public Builder setOutcomingMessageTextColor(int color) {
            OmnichatDesign.this.outcomingMessageTextColor = color;
            return this;
        }

        @Override
        public Builder setTypingMessageSeparatorColor(int color) {
            OmnichatDesign.this.typingMessageSeparatorColor = color;
            return this;
        }

        @Override
        public Builder setTypingMessageTextColor(int color) {
            // As with every setter, the write lands in the design already returned by build() if
            // build() has been called.
            OmnichatDesign.this.typingMessageTextColor = color;
            return this;
        }
    }

    /**
     * Returns the drawable resource id, not a loaded Drawable; it is the default avatar id unless
     * setAgentAvatar replaced it.
     */
    public int getAgentAvatar() {
        return agentAvatar;
    }

    public int getAgentMessageDateColor() {
        return agentMessageDateColor;
    }

    /**
     * Returns the resource string captured when the Builder was created, unless
     * setBusyMessageDescription replaced it, possibly with null.
     */
    public String getBusyMessageDescription() {
        return busyMessageDescription;
    }

    /**
     * May return null when setBusyMessageTitle(null) was called; otherwise it is the resource
     * default or the last string set.
     */
    public String getBusyMessageTitle() {
        return busyMessageTitle;
    }

    public int getChatAgentGroupColor() {
        return chatAgentGroupColor;
    }

    public int getChatAgentNameColor() {
        return chatAgentNameColor;
    }

    public int getChatAttachmentButtonColor() {
        return chatAttachmentButtonColor;
    }

    public int getChatBackgroundColor() {
        return chatBackgroundColor;
    }

    public int getChatBottomPanelColor() {
        return chatBottomPanelColor;
    }

    public int getChatEditTextColor() {
        return chatEditTextColor;
    }

    public int getChatEditTextLineColor() {
        return chatEditTextLineColor;
    }

    public int getChatSendButtonColor() {
        return chatSendButtonColor;
    }

    public int getClientMessageDateColor() {
        return clientMessageDateColor;
    }

    /**
     * Like every color getter here, this returns the resolved color int last written by the
     * Builder; since a Builder can still change the design after build(), the value read may
     * differ between calls.
     */
    public int getCsiDialogBackgorungColor() {
        return csiDialogBackgorungColor;
    }

    public int getCsiDialogIdleRatingColor() {
        return csiDialogIdleRatingColor;
    }

    public int getCsiDialogMarkedRatingColor() {
        return csiDialogMarkedRatingColor;
    }

    public int getCsiDialogTitleColor() {
        return csiDialogTitleColor;
    }

    public int getCsiSendButtonBackgroundColor() {
        return csiSendButtonBackgroundColor;
    }

    public int getCsiSendButtonTextColor() {
        return csiSendButtonTextColor;
    }

    /**
     * The default comes from the incoming bubble color resource resolved at Builder creation,
     * unless either setIncomingMessageBubbleColor overload replaced it.
     */
    public int getIncomingMessageBubbleColor() {
        return incomingMessageBubbleColor;
    }

    public int getIncomingMessageTextColor() {
        return incomingMessageTextColor;
    }

    public int getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public int getMainTextColor() {
        return mainTextColor;
    }

    public int getMessageAgentNameColor() {
        return messageAgentNameColor;
    }

    public int getOutcomingMessageBubbleColor() {
        return outcomingMessageBubbleColor;
    }

    public int getOutcomingMessageTextColor() {
        return outcomingMessageTextColor;
    }

    /**
     * May return null if setSubtitleText(null) was called; otherwise it is the resource string or
     * the last value set.
     */
    public String getSubtitleText() {
        return subtitleText;
    }

    /**
     * May return null if setTitleText(null) was called; otherwise it is the resource string or the
     * last value set.
     */
    public String getTitleText() {
        return titleText;
    }

    /**
     * The default here comes from the shared separator color resource, unlike the other colors,
     * which read resources named with a default prefix.
     */
    public int getTypingMessageSeparatorColor() {
        return typingMessageSeparatorColor;
    }

    public int getTypingMessageTextColor() {
        return typingMessageTextColor;
    }
}
