// Stand-in for NCalendar (com.necer, not served by Maven Central): the check mode the app sets; called members only.
package com.necer.enumeration

enum class CheckModel { SINGLE_DEFAULT_UNCHECKED }
