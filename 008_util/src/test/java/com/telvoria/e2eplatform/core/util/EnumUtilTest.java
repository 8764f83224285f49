/*
 * Checks how EnumUtil maps a set of enum constants to a long bit mask, where ordinal n sets bit n,
 * and back again. It also checks that enums with more than 64 constants are refused, because a
 * long has only 64 bits.
 */
package com.telvoria.e2eplatform.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.EnumSet;

import org.junit.Test;

public class EnumUtilTest {

    /**
     * Ordinals 0, 1 and 2 map to the bit values 1, 2 and 4.
     */
    enum Color { RED, GREEN, BLUE }

    /**
     * 65 constants, C0 through C64, which is one more than a long has bits.
     */
    enum Wide {
        C0, C1, C2, C3, C4, C5, C6, C7, C8, C9, C10, C11, C12, C13, C14, C15, C16, C17, C18, C19, C20, C21,
        C22, C23, C24, C25, C26, C27, C28, C29, C30, C31, C32, C33, C34, C35, C36, C37, C38, C39, C40, C41, C42,
        C43, C44, C45, C46, C47, C48, C49, C50, C51, C52, C53, C54, C55, C56, C57, C58, C59, C60, C61, C62, C63, C64
    }

    @Test
    public void ordinalsBecomeBitsAndBack() {
        // RED is bit 0 (1) and BLUE is bit 2 (4), so the mask is 1 + 4 = 5 whatever the order of
        // the arguments.
        assertEquals(5L, EnumUtil.generateBits(Color.class, Color.RED, Color.BLUE));
        assertEquals(5L, EnumUtil.generateBits(Color.class, Arrays.asList(Color.BLUE, Color.RED)));
        assertEquals(EnumSet.of(Color.RED, Color.BLUE), EnumUtil.processBits(Color.class, 5L));
        // A zero mask gives an empty set, not null.
        assertEquals(EnumSet.noneOf(Color.class), EnumUtil.processBits(Color.class, 0L));
    }

    @Test
    public void enumsWithMoreThan64ConstantsAreRejected() {
        try {
            // The limit applies to the enum's size, so even C0, which would fit in bit 0, is
            // refused.
            EnumUtil.generateBits(Wide.class, Wide.C0);
            fail("generateBits accepted 65 constants");
        } catch (IllegalArgumentException expected) {
        }
        try {
            EnumUtil.generateBits(Wide.class, Arrays.asList(Wide.C0));
            fail("generateBits(Iterable) accepted 65 constants");
        } catch (IllegalArgumentException expected) {
        }
        try {
            EnumUtil.processBits(Wide.class, 1L);
            fail("processBits accepted 65 constants");
        } catch (IllegalArgumentException expected) {
        }
    }
}
