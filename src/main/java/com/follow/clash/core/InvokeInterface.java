/*
 * One callback that receives a String result.
 */
package com.follow.clash.core;

/** The callback through which a string result comes back. */
public interface InvokeInterface {
    void onResult(String result);
}
