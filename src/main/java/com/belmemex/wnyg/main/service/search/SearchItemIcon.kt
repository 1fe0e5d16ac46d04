/*
 * Picks the icon shown for a search result and sets it straight onto the given ImageView, keyed by
 * the item's id string. SearchItemIcon has one method, which takes no other state, so any caller
 * can use it for any ImageView. The id is compared in full and by case against a fixed list of
 * string keys. Some keys share a drawable. Any id not in the list, including an empty string,
 * falls through to the report icon.
 */
package com.belmemex.wnyg.main.service.search

import android.widget.ImageView
import com.belmemex.wnyg.R

/**
 * Stateless singleton, so the mapping is the same for every caller and every call.
 */
object SearchItemIcon {
    /**
     * Returns nothing and always changes the view: exactly one setImageResource call runs on each
     * path, so a recycled ImageView never keeps the previous item's icon. Like any View update it
     * belongs on the main thread.
     */
    fun setItemIcon(itemId: String, image: ImageView) {
        // Kotlin's when on a String uses equals, so matching is exact and case-sensitive:
        // "stock_check" or " STOCK_CHECK" misses every branch and gets the fallback icon. Each key
        // is matched exactly as spelled here, "CAMERA_STATIS_DURATON" included.
        when (itemId) {
            "STOCK_CHECK" -> {
                image.setImageResource(R.drawable.ic_check_inventory)
            }

            "SATISFACTION_STATISTICS" -> {
                image.setImageResource(R.drawable.ic_satisfaction)
            }

            "TICKET_SUBSIDY" -> {
                image.setImageResource(R.drawable.ic_subsidy)
            }

            "ATTENDANCE_ARCHIVE" -> {
                image.setImageResource(R.drawable.ic_attendance_archive)
            }

            "FUND_SCREEN_COCKPIT" -> {
                // FUND_SCREEN_COCKPIT and FUND_SCREEN (further down) are separate keys with
                // different drawables, ic_fc_dp and ic_pf_cp, so neither matches the other.
                image.setImageResource(R.drawable.ic_fc_dp)
            }

            "REPAIR" -> {
                image.setImageResource(R.drawable.ic_repair)
            }

            "REPORT" -> {
                image.setImageResource(R.drawable.ic_report)
            }

            "TRAVEL" -> {
                // TRAVEL and FINANCE_MOBILE both resolve to ic_logic_manager, so the two items
                // look the same in results.
                image.setImageResource(R.drawable.ic_logic_manager)
            }

            "TICKET_LIST" -> {
                image.setImageResource(R.drawable.ic_list)
            }

            "TICKET_POOL" -> {
                image.setImageResource(R.drawable.ic_order_pool)
            }

            "YHGLXM" -> {
                // YHGLXM and YHGL share ic_yhgl, and FCGL and FCGLXM share ic_fcgl, so the "XM"
                // forms get the same picture as their shorter keys.
                image.setImageResource(R.drawable.ic_yhgl)
            }

            "CAMERA_STATIS_DURATON" -> {
                image.setImageResource(R.drawable.ic_camera_statis)
            }

            "ZUSHOU_DEAL" -> {
                image.setImageResource(R.drawable.ic_zushou_deal)
            }

            "ORDER_VERIFICATION" -> {
                image.setImageResource(R.drawable.ic_order_verification)
            }

            "FUND_SCREEN" -> {
                image.setImageResource(R.drawable.ic_pf_cp)
            }

            "ATTENDANCE_RECORD" -> {
                // ATTENDANCE_RECORD and ATTENDANCE_CLOCK both map to ic_attendance_daily, while
                // ATTENDANCE_PUNCH_CARD gets its own ic_attendance_clock.
                image.setImageResource(R.drawable.ic_attendance_daily)
            }

            "ATTENDANCE_SALARY" -> {
                image.setImageResource(R.drawable.ic_salary)
            }

            "DAILY_REPORT" -> {
                image.setImageResource(R.drawable.ic_daily_report)
            }

            "ZUSHOU_SURVEY" -> {
                image.setImageResource(R.drawable.ic_zushou_survey)
            }

            "CORRECT_AUDIT" -> {
                // CORRECT_AUDIT and CHECK_MEND share the ic_edit drawable.
                image.setImageResource(R.drawable.ic_edit)
            }

            "USER_COMMENDATORY_LETTER" -> {
                image.setImageResource(R.drawable.ic_user_commendatory)
            }

            "ATTENDANCE_CANCEL_LEAVE" -> {
                image.setImageResource(R.drawable.ic_attendance_cancel)
            }

            "ATTENDANCE_PATCH_CARD" -> {
                image.setImageResource(R.drawable.ic_attendance_patch)
            }

            "CHECK_DAILY" -> {
                image.setImageResource(R.drawable.ic_inspect_run)
            }

            "CHECK_POINT" -> {
                image.setImageResource(R.drawable.ic_inspect_point)
            }

            "ATTENDANCE_HOLIDAY" -> {
                image.setImageResource(R.drawable.ic_attendance_holiday)
            }

            "WIFI_INFO" -> {
                image.setImageResource(R.drawable.ic_attendance_wifi)
            }

            "CAMERA_LIST" -> {
                image.setImageResource(R.drawable.ic_camera)
            }

            "CHECK_MEND" -> {
                image.setImageResource(R.drawable.ic_edit)
            }

            "CHECK_SPOT" -> {
                image.setImageResource(R.drawable.ic_inspect_spot)
            }

            "CHECK_TASK" -> {
                image.setImageResource(R.drawable.ic_duty)
            }

            "ALL" -> {
                // "ALL" is its own key and does not match ALL_COMPANY. ALL_COMPANY instead shares
                // ic_pay with PAY.
                image.setImageResource(R.drawable.ic_all)
            }

            "PAY" -> {
                image.setImageResource(R.drawable.ic_pay)
            }

            "FCGL" -> {
                image.setImageResource(R.drawable.ic_fcgl)
            }

            "KYXT" -> {
                image.setImageResource(R.drawable.ic_kyxt)
            }

            "XMDT" -> {
                image.setImageResource(R.drawable.ic_xmdt)
            }

            "XMLB" -> {
                image.setImageResource(R.drawable.ic_xmlb)
            }

            "YHGL" -> {
                image.setImageResource(R.drawable.ic_yhgl)
            }

            "YHRZ" -> {
                image.setImageResource(R.drawable.ic_yhrz)
            }

            "APPLY" -> {
                image.setImageResource(R.drawable.ic_apply)
            }

            "AUDIT" -> {
                image.setImageResource(R.drawable.ic_audit)
            }

            "ORDER" -> {
                image.setImageResource(R.drawable.ic_order)
            }

            "AREA_FUND_BOARD" -> {
                image.setImageResource(R.drawable.ic_area_zb)
            }

            "CONTROL_CHECK_SPOT" -> {
                // The CONTROL_CHECK_* keys each have their own icon: ic_safe for SPOT, ic_inspect
                // for EXTEND and ic_snow for DAILY. They share nothing with the plain CHECK_*
                // keys.
                image.setImageResource(R.drawable.ic_safe)
            }

            "COMPLAIN" -> {
                image.setImageResource(R.drawable.ic_complain)
            }

            "CONTROL_CHECK_EXTEND" -> {
                image.setImageResource(R.drawable.ic_inspect)
            }

            "ATTENDANCE_PUNCH_CARD" -> {
                image.setImageResource(R.drawable.ic_attendance_clock)
            }

            "CORRECT_TASK" -> {
                image.setImageResource(R.drawable.ic_correct_task)
            }

            "PARKING_INFO" -> {
                image.setImageResource(R.drawable.ic_parking)
            }

            "TICKET_CREATE" -> {
                image.setImageResource(R.drawable.ic_ticket_create)
            }

            "ATTENDANCE_FACE" -> {
                image.setImageResource(R.drawable.ic_attendance_face)
            }

            "ATTENDANCE_MAIN" -> {
                image.setImageResource(R.drawable.ic_attendance_main)
            }

            "ATTENDANCE_TRIP" -> {
                image.setImageResource(R.drawable.ic_attendance_trip)
            }

            "TICKET_HANDLE" -> {
                image.setImageResource(R.drawable.ic_handle)
            }

            "MAIL_BOX" -> {
                image.setImageResource(R.drawable.ic_mail_box)
            }

            "TICKET_CONFIRM" -> {
                image.setImageResource(R.drawable.ic_confirm)
            }

            "CONTROL_CHECK_DAILY" -> {
                image.setImageResource(R.drawable.ic_snow)
            }

            "ZUSHOU_KEY" -> {
                image.setImageResource(R.drawable.ic_zushou_key)
            }

            "ALL_COMPANY" -> {
                image.setImageResource(R.drawable.ic_pay)
            }

            "PROJECT_FUND_BOARD" -> {
                image.setImageResource(R.drawable.ic_project_fund_board)
            }

            "ZUSHOU_HOUSE" -> {
                image.setImageResource(R.drawable.ic_zushou_house)
            }

            "STOCK_INVENTORY" -> {
                image.setImageResource(R.drawable.ic_up_inventory)
            }

            "FINANCE_MOBILE" -> {
                image.setImageResource(R.drawable.ic_logic_manager)
            }

            "ATTENDANCE_CLOCK" -> {
                image.setImageResource(R.drawable.ic_attendance_daily)
            }

            "COMMISSION" -> {
                image.setImageResource(R.drawable.ic_commission)
            }

            "ATTENDANCE_OVERTIME" -> {
                image.setImageResource(R.drawable.ic_attendance_overtime)
            }

            "CONTROL_FORM_APPLY" -> {
                image.setImageResource(R.drawable.ic_form_apply)
            }

            "FCGLXM" -> {
                image.setImageResource(R.drawable.ic_fcgl)
            }

            "ZUSHOU_CUSTOMER" -> {
                image.setImageResource(R.drawable.ic_zushou_customer)
            }

            "QUESTIONNAIRE" -> {
                image.setImageResource(R.drawable.ic_questionnaire)
            }


            else -> image.setImageResource(R.drawable.ic_report)
        }

    }
}
