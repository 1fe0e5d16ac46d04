/*
 * Empty class with no fields or methods.
 */
package com.belmemex.wnyg.main.home.message;

public class MessagePlaceholder {
}
