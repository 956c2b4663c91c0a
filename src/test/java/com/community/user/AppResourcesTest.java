/*
 * Checks under Robolectric that the app name string, the icon drawable and the two theme styles
 * resolve through the generated R ids, and that the package info for BuildConfig.APPLICATION_ID
 * carries the same version code and version name as BuildConfig.
 */
package com.community.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

	@Test
	public void resourcesResolveUnderTheCommittedIdsAndTheManifestMatchesBuildConfig() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();

		assertEquals("Community User", app.getString(R.string.app_name));
		// Comparing the entry name, not only a non-null result, catches an id that resolves to a
		// different resource.
		assertEquals("icon", res.getResourceEntryName(R.drawable.icon));
		assertNotNull(res.getDrawable(R.drawable.icon, null));
		assertEquals("DCloudActivityTheme", res.getResourceEntryName(R.style.DCloudActivityTheme));
		assertEquals("DCloudTranslucentTheme", res.getResourceEntryName(R.style.DCloudTranslucentTheme));

		PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
		assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
		assertEquals(BuildConfig.VERSION_NAME, info.versionName);
	}
}
