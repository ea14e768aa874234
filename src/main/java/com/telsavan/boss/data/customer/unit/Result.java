/*
 * Declares nothing beyond its serial id, so parsing into it fills only HttpResult's status and
 * msg.
 */
package com.telsavan.boss.data.customer.unit;

import com.telsavan.boss.main.unit.HttpResult;

/**
 * A reply that carries only its status and message.
 */
public class Result extends HttpResult {
	private static final long serialVersionUID = 1L;
}
