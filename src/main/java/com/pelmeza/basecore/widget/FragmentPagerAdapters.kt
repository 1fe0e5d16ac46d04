package com.pelmeza.basecore.widget

/** The fragment pager adapters that callers reach under these names are TabPagerAdapter. */
typealias BaseFragmentPagerAdapter = TabPagerAdapter
typealias TitleFragmentPagerAdapter = TabPagerAdapter
typealias TabFragmentPagerAdapter = TabPagerAdapter
@Suppress("ClassName")
typealias skip = TabPagerAdapter

/** The page listeners that callers reach under these names are PageChangeListener. */
typealias SimplePageChangeListener = PageChangeListener
typealias PageSelectedListener = PageChangeListener
