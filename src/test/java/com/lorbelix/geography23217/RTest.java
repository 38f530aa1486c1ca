/*
 * Checks by reflection that each static int id in R's nested classes has top byte 0x7f, is unique,
 * and uses one type byte per class.
 */
package com.lorbelix.geography23217;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreAppIdsWithOneTypeBytePerType() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // A null receiver works only for static fields.
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue("duplicate " + name, ids.add(id));
                // Returns the class that first claimed this type byte, or null.
                String owner = typeOfByte.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue("type byte of " + name, owner == null || owner.equals(type.getSimpleName()));
            }
        }
        // Equal sizes mean no two classes share a type byte.
        assertEquals(R.class.getDeclaredClasses().length, typeOfByte.size());
        // Pins this id to a fixed value.
        assertEquals(2131427356, R.layout.activity_main);
    }
}
