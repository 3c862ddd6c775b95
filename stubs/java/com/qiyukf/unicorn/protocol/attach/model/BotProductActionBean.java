package com.qiyukf.unicorn.protocol.attach.model;

// Stand-in for the Qiyu customer-service SDK (not served).

import com.qiyukf.JsonModel;

/** The action a robot's product list template offers for the whole list; the templates only hold it. */
public class BotProductActionBean implements JsonModel {
}
