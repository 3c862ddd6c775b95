// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.team;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.team.model.Team;
import com.qiyukf.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    Team queryTeamBlock(String teamId);
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);
}
