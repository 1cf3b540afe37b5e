/*
 * A chat user whose name is lowercased before it reaches the base user.
 */
package com.fenronia.csjt.im.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
	public RobotUser(String username){
		super(username.toLowerCase());
	}
}
