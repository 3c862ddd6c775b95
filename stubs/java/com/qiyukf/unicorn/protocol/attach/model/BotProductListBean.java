package com.qiyukf.unicorn.protocol.attach.model;

// Stand-in for the Qiyu customer-service SDK (not served).

import com.qiyukf.JsonModel;

/** One product card of a robot's product list template; the templates only hold it. */
public class BotProductListBean implements JsonModel {
}
