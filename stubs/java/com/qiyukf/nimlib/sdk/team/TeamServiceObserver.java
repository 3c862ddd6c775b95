// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.team;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.team.model.Team;
import com.qiyukf.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamServiceObserver {
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);
    void observeTeamRemove(Observer<Team> observer, boolean register);
    void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);
    void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
