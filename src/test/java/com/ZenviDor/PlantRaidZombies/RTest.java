/*
 * Packages the app's resources with aapt and checks that each R constant's low 16 bits and name
 * appear together in the dumped table.
 */
package com.ZenviDor.PlantRaidZombies;

import static org.junit.Assert.*;

import org.junit.Test;

public class RTest {

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("sh", "-c", "exec 2>&1; aapt package -f -M src/main/AndroidManifest.xml -S src/main/res"
                + " -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ && aapt dump resources target/app.ap_").start();
        String table = new String(aapt.getInputStream().readAllBytes());
        assertEquals(table, 0, aapt.waitFor());
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                // Casting to short keeps only the entry index, so 0x7f020003 becomes "0003". An
                // underscore in a field name matches either a dot or an underscore in the resource
                // name.
                String entry = String.format("(?s).*%04x %s:%s/%s:.*", (short) field.getInt(null),
                        R.class.getPackageName(), type.getSimpleName(), field.getName().replace("_", "[._]"));
                assertTrue(entry, table.matches(entry));
            }
        }
    }
}
