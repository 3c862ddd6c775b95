// Stand-in for Honor's card-manager SDK: the result of showing a YOYO card (the app only logs it).
package com.hihonor.assistant.cardmgrsdk.model;

public final class DisplayResult {
}
