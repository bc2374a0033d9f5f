/*
 * Checks that each R constant listed here resolves, through Robolectric's resources, to a resource
 * of the nested class's type and the field's name. It also checks that app_name reads Street
 * Racing.
 */
package com.y2g.nsr.real.street.drift.car.racing.speed.driving.simulator;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyRFieldResolvesToAResourceOfItsNameAndType() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Class<?>[] rClasses = {R.drawable.class, R.mipmap.class, R.string.class,
            com.solmedex.nsr.androidtvlauncher.R.drawable.class, com.unity3d.ads.R.style.class};
        for (Class<?> rClass : rClasses) {
            String type = rClass.getSimpleName();
            for (Field field : rClass.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type, resources.getResourceTypeName(id));
                // Entry names may hold dots where field names hold underscores, as style names do,
                // so dots are mapped to _ before comparing.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
        assertEquals("Street Racing", resources.getString(R.string.app_name));
    }
}
