package com.belmemex.wnyg.entity.response;

/**
 * 占位
 */
public class PlaceholderResponse {
}
