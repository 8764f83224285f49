/*
 * Packs enum constants into a long in which bit n stands for the constant with ordinal n, and
 * unpacks such a long into an EnumSet, in both cases by delegating to commons-lang3 EnumUtils.
 */
package com.telvoria.e2eplatform.core.util;

import java.util.EnumSet;

import org.apache.commons.lang3.EnumUtils;

public class EnumUtil {
	public static <E extends Enum<E>> long generateBits(Class<E> enumClass, Iterable<? extends E> values) {
		return EnumUtils.generateBitVector(enumClass, values);
	}
	
	public static <E extends Enum<E>> long generateBits(Class<E> enumClass, E... values) {
		return EnumUtils.generateBitVector(enumClass, values);
	}
	
	public static <E extends Enum<E>> EnumSet<E> processBits(Class<E> enumClass, long value) {
		return EnumUtils.processBitVector(enumClass, value);
	}
}
