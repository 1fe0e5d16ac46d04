// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only.
package com.baidu.mapapi.map;

public enum LogoPosition { logoPostionleftTop }
