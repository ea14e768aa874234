package com.telsavan.boss.application;

import static org.junit.Assert.assertEquals;

import com.telsavan.boss.common.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossApplicationTest {

	@Test
	public void nativeLibraryHandsTheAppTheBackEndAddresses() {
		String base = System.getenv("BOSS_BASE_URL");
		assertEquals(base + "/boss/login", ApiUrls.loginUrl);
		assertEquals(base + "/upload", ApiUrls.baseImgUrl);
	}
}
