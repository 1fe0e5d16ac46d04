package com.pelmeza.basecore

/** The application context that callers reach under these names is BaseApplication's. */
typealias AppContext = BaseApplication
typealias AppContextHolder = BaseApplication
typealias App = BaseApplication
