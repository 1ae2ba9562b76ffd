/*
 * Declares no methods; mcpay and doQuery take it as their listener.
 */
package com.torvevan.dp;

public interface PayListener {
}
