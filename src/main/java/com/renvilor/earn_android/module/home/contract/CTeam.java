/*
 * Pairs the team view and presenter: the presenter's myTeam call yields the TeamBean that the view
 * receives through setTeamBean.
 */
package com.renvilor.earn_android.module.home.contract;

import com.renvilor.earn_android.bean.TeamBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

public interface CTeam {
    interface IVCTeam extends IBaseView {
        void setTeamBean(TeamBean teamBean);
    }

    interface IPCTeam extends IBasePresenter {

        void myTeam();
    }
}
