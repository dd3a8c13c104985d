/*
 * An empty model for the invite screen that only inherits what BaseModel provides.
 */
package com.renvilor.earn_android.module.home.model;

import com.renvilor.earn_android.module.base.BaseModel;

public class MInviteImpl extends BaseModel {

}
