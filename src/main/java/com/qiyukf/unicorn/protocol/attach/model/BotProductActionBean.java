package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;

/** The action a robot's product list template offers for the whole list; the templates only hold it. */
public class BotProductActionBean implements JsonModel {
}
