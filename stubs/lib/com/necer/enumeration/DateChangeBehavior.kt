// Stand-in for NCalendar (com.necer, not served by Maven Central): why the selected date changed; called members only.
package com.necer.enumeration

enum class DateChangeBehavior { CLICK }
