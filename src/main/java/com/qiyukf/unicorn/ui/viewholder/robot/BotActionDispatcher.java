package com.qiyukf.unicorn.ui.viewholder.robot;

import com.qiyukf.unicorn.protocol.attach.robot.template.RichText;

/**
 * Dispatches {@link RichText.Action} events to the matching {@link BaseMessageViewHolder} handler.
 */
public final class BotActionDispatcher {

    /**
     * Dispatch a bot text component action to the given view holder.
     *
     * @param action the action parsed from the bot payload.
     * @param holder the view holder handling the action.
     */
    public static void dispatchAction(RichText.Action action, BaseMessageViewHolder holder) {
        // A null type makes the String switch throw NullPointerException. Any type other than the
        // four listed is ignored.
        switch (action.getType()) {
            case "popup":
                holder.openPopup(action.getTarget(), action.getParams());
                break;
            case "block":
                holder.openBlock(action.getTarget(), action.getParams(), action.getLabel());
                break;
            case "url":
                holder.openUrl(action.getTarget());
                break;
            case "float":
                holder.openFloat();
                break;
            default:
                break;
        }
    }
}
