/*
 * Contract for a fluent builder of an OmnichatDesign: each setter returns the builder so calls
 * chain, and build produces the finished design. Most UI elements get a color through two
 * overloads, a raw color int or a color resource id passed with a non-null Context. The chat
 * title, subtitle and busy-message texts take plain strings, and the agent avatar takes a drawable
 * resource id.
 */
package ru.rt.omni_ui.models;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Package-private, so only types inside ru.rt.omni_ui.models can implement or name it directly.
 */
interface DesignBuilder {
	/**
	 * Ends a chain of setter calls; each setter returns a DesignBuilder, so configuration and
	 * build can be written as one expression.
	 */
	OmnichatDesign build();

	/**
	 * Takes a drawable resource id; the DrawableRes annotation lets Android lint flag ids of other
	 * resource kinds passed here.
	 */
	DesignBuilder setAgentAvatar(@DrawableRes int icon);

	/**
	 * For each color element, the overload taking an int expects a color value, not a resource id.
	 * The paired overload takes the Context and a ColorRes-annotated id, so lint can reject ids
	 * that are not colors.
	 */
	DesignBuilder setAgentMessageDateColor(int color);

	DesignBuilder setAgentMessageDateColor(@NonNull Context context, @ColorRes int colorId);

	/**
	 * The busy title and description are plain strings rather than resource ids, so any localized
	 * text has to be resolved by the caller before passing it in.
	 */
	DesignBuilder setBusyMessageDescription(String description);

	DesignBuilder setBusyMessageTitle(String title);

	/**
	 * The chat agent group and agent name colors are separate setters from
	 * setMessageAgentNameColor further down, so the two places can be colored independently.
	 */
	DesignBuilder setChatAgentGroupColor(int color);

	DesignBuilder setChatAgentGroupColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setChatAgentNameColor(int color);

	DesignBuilder setChatAgentNameColor(@NonNull Context context, @ColorRes int colorId);

	/**
	 * The attachment button, send button, edit text, edit text line and bottom panel colors are
	 * separate setters, so each part of the input panel can differ.
	 */
	DesignBuilder setChatAttachmentButtonColor(int color);

	DesignBuilder setChatAttachmentButtonColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setChatBackgroundColor(int color);

	DesignBuilder setChatBackgroundColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setChatBottomPanelColor(int color);

	DesignBuilder setChatBottomPanelColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setChatEditTextColor(int color);

	DesignBuilder setChatEditTextColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setChatEditTextLineColor(int color);

	DesignBuilder setChatEditTextLineColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setChatSendButtonColor(int color);

	DesignBuilder setChatSendButtonColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setClientMessageDateColor(int color);

	DesignBuilder setClientMessageDateColor(@NonNull Context context, @ColorRes int colorId);

	/**
	 * The CSI dialog setters cover its background, idle and marked rating colors, title, and send
	 * button background and text, each with both overloads.
	 */
	DesignBuilder setCsiDialogBackgorungColor(int color);

	DesignBuilder setCsiDialogBackgorungColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setCsiDialogIdleRatingColor(int color);

	DesignBuilder setCsiDialogIdleRatingColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setCsiDialogMarkedRatingColor(int color);

	DesignBuilder setCsiDialogMarkedRatingColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setCsiDialogTitleColor(int color);

	DesignBuilder setCsiDialogTitleColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setCsiSendButtonBackgroundColor(int color);

	DesignBuilder setCsiSendButtonBackgroundColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setCsiSendButtonTextColor(int color);

	DesignBuilder setCsiSendButtonTextColor(@NonNull Context context, @ColorRes int colorId);

	/**
	 * Incoming and outcoming messages have separate bubble and text colors, so the two sides of
	 * the conversation can be styled differently.
	 */
	DesignBuilder setIncomingMessageBubbleColor(int color);

	DesignBuilder setIncomingMessageBubbleColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setIncomingMessageTextColor(int color);

	DesignBuilder setIncomingMessageTextColor(@NonNull Context context, @ColorRes int colorId);

	/**
	 * The main background and main text colors are set apart from the chat background color above.
	 */
	DesignBuilder setMainBackgroundColor(int color);

	DesignBuilder setMainBackgroundColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setMainTextColor(int color);

	DesignBuilder setMainTextColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setMessageAgentNameColor(int color);

	DesignBuilder setMessageAgentNameColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setOutcomingMessageBubbleColor(int color);

	DesignBuilder setOutcomingMessageBubbleColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setOutcomingMessageTextColor(int color);

	DesignBuilder setOutcomingMessageTextColor(@NonNull Context context, @ColorRes int colorId);

	/**
	 * The subtitle and title texts are plain strings, like the busy message texts.
	 */
	DesignBuilder setSubtitleText(String text);

	DesignBuilder setTitleText(String text);

	/**
	 * The typing indicator has its own separator and text colors, apart from the message bubble
	 * colors.
	 */
	DesignBuilder setTypingMessageSeparatorColor(int color);

	DesignBuilder setTypingMessageSeparatorColor(@NonNull Context context, @ColorRes int colorId);

	DesignBuilder setTypingMessageTextColor(int color);

	DesignBuilder setTypingMessageTextColor(@NonNull Context context, @ColorRes int colorId);
}
