/*
 * Empty FileProvider subclass; all its behavior comes from FileProvider.
 */
package com.renvilor.earn_android.provider;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
