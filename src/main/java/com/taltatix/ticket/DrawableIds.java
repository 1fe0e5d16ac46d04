/*
 * Maps the drawable names used by the ticket views onto shared drawables. backgroundFirst and
 * backgroundOther point at the same dotted line, so first and later rows draw alike until one of
 * them is re-pointed.
 */
package com.taltatix.ticket;

/**
 * Drawable resources under the names the module's views use.
 */
public final class DrawableIds {
    public static final int addPicture = R.drawable.ic_photo;
    public static final int backgroundFirst = R.drawable.line_dotted;
    public static final int backgroundOther = R.drawable.line_dotted;
    public static final int dotHighlight = R.drawable.bg_dot_7699ce;
    public static final int dotInactive = R.drawable.report_list_item_view_dot_gray;
    public static final int normalTipBackground = R.drawable.ticket_bg_work_order_remain_time_tip;
    public static final int overtimeTipBackground = R.drawable.ticket_bg_work_order_overtime_tip;
    public static final int videoCover = R.drawable.ps_ic_video_play;
}
