/*
 * Maps a native struct made of a 32-bit length and a nullable data pointer, with a by-value
 * variant.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

/**
 * JNA lays out fields in this declared order, so len must stay before data to match the native
 * struct.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
   @JvmField
   public int len;
   @JvmField
   @Nullable
   public Pointer data;

   // Marker subclass that makes JNA pass the struct by value rather than by pointer.
   public static final class ByValue extends ForeignBytes implements Structure.ByValue {
   }
}
