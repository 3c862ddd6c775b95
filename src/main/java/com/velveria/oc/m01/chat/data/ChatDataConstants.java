/*
 * Empty final class that declares no constants or other members.
 */
package com.velveria.oc.m01.chat.data;

public final class ChatDataConstants {

}
