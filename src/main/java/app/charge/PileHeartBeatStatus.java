package app.charge;

/** A pile's heartbeat state, in whichever frame layout its connector type sends (AC PileStatus, DC CdPileStatus). */
public interface PileHeartBeatStatus {
}
