/*
 * Reads the code string inside a BaseMsgResult's inner result and classifies it: "0" is success,
 * and other codes mark token problems, missing content, and login, registration or
 * verification-code errors. Every check first needs the result and its inner result to be non-null
 * and otherwise answers false, so a missing response never counts as success or as any specific
 * error. getTargetSourceNotExist, otherErrorCode and, when asked, msgIncorrectTopic also show a
 * short toast. The remaining predicates only compare codes and leave the reaction to the caller.
 * Codes are matched with exact string equality.
 */
package com.ixvatro.message.utils;

import android.content.Context;
import android.widget.Toast;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgResult;

public class MsgResultUtils {

    /**
     * Only the exact string "0" counts as success, so an empty, null or padded code is treated as
     * not OK.
     */
    public static boolean isResultOK(BaseMsgResult result) {
        if (result != null && result.getResult() != null && "0".equals(result.getResult().getCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断Token是否无效（不存在或过期）
     */
    public static boolean isTokenError(BaseMsgResult result) {
        return isTokenNonExistent(result) || isTokenExpire(result);
    }

    /**
     * Wraps the BaseResult's code, turned into a string with String.valueOf, in a new MsgResult so
     * the same string checks apply. Unlike the other overload, it dereferences result and its
     * inner result without checking, so callers must pass both non-null.
     */
    public static boolean isTokenError(BaseResult result) {
        BaseMsgResult baseMsgResult = new BaseMsgResult();
        baseMsgResult.setResult(new MsgResult(String.valueOf(result.getResult().getCode())));
        return isTokenNonExistent(baseMsgResult) || isTokenExpire(baseMsgResult);
    }

    public static boolean isTokenNonExistent(BaseMsgResult result) {
        if (result != null && result.getResult() != null && "USR0001".equals(result.getResult().getCode())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isTokenExpire(BaseMsgResult result) {
        if (result != null && result.getResult() != null && "USR0002".equals(result.getResult().getCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * USR0005 is not part of isTokenError, so a caller that also needs to react to an expired
     * refresh token must check it separately.
     */
    public static boolean isRefreshTokenExpire(BaseMsgResult result) {
        if (result != null && result.getResult() != null && "USR0005".equals(result.getResult().getCode())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAnotherClientLogin(BaseMsgResult result) {
        if (result != null && result.getResult() != null && "USR0003".equals(result.getResult().getCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true after showing the matching toast for T0018 or T0018's sibling TP0008, so a true
     * result means the user has already been told. Any other code returns false silently.
     */
    public static boolean getTargetSourceNotExist(BaseMsgResult result) {

        if (result != null && result.getResult() != null) {
            String code = result.getResult().getCode();
            if ("T0018".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "该条留言已经被禁止，暂时无法查看");
                return true;
            }
            if ("TP0008".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "该条留言交办已取消，请到留言处理里查看");
                return true;
            }
        }

        return false;
    }


    /**
     * Each branch shows one toast and returns at once, so at most one message appears per call.
     * Unlisted codes, including success "0" and the token codes USR0001, USR0002, USR0003 and
     * USR0005, return false with no toast, so callers test those first. A new code needs its own
     * branch before the final return false.
     */
    public static boolean otherErrorCode(BaseMsgResult result) {

        if (result != null && result.getResult() != null) {

            String code = result.getResult().getCode();

            if ("SN0000".equals(code) || "1001".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "系统错误");
                return true;
            }
            if ("1002".equals(code) || "1003".equals(code) || "1004".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "请求失败，请稍后重试");
                return true;
            }
            if ("1005".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "该用户不存在");
                return true;
            }
            // These codes say the login has expired, but isTokenError checks only USR0001 and
            // USR0002, so 1006 and 1007 reach the user only through this toast.
            if ("1006".equals(code) || "1007".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "登录身份过期，请重新登录");
                return true;
            }
            // 1008 and USR0004 share one message. T0013 below shows the same text.
            if ("1008".equals(code) || "USR0004".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "验证码错误");
                return true;
            }
            if ("1009".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "验证码已发送，请查收");
                return true;
            }
            if ("1010".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "验证码发送已达规定次数");
                return true;
            }
            if ("1101".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "您的账号状态不正常，请咨询客服");
                return true;
            }
            if ("1202".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "密码错误");
                return true;
            }
            if ("1203".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "登录失败次数达到规定限制");
                return true;
            }
            if ("1301".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "该手机号已经注册");
                return true;
            }
            if ("1302".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "用户名错误");
                return true;
            }
            if ("1303".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "昵称错误");
                return true;
            }
            if ("1304".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "昵称已存在");
                return true;
            }
            if ("1305".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "电话不能重复绑定");
                return true;
            }
            if ("1306".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "邮箱不能重复绑定");
                return true;
            }
            if ("1307".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "该用户名被禁止，请更换其他用户名");
                return true;
            }
            if ("1308".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "该昵称被禁止，请更换其他用户名");
                return true;
            }
            if ("1309".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "同一IP注册次数过多");
                return true;
            }
            if ("1310".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "移动手机登录注册超时，请在中国移动网站重新登录");
                return true;
            }
            if ("1501".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "用户不存在");
                return true;
            }
            if ("1509".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "用户尚未绑定手机");
                return true;
            }
            if ("1510".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "输入的手机号和绑定手机号不一致");
                return true;
            }
            // The long text addresses registered enterprise users who have not yet submitted
            // verification material. USR0017 and USR0018 below cover the later review stages.
            if ("USR0016".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "您注册企业用户后还未提交相关的企业认证资料，请您登陆《地方领导留言板》PC网站进行认证资料提交。认证审核通过后，才可以进行留言发布等操作");
                return true;
            }
            //企业用户等待审核
            if ("USR0017".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "企业用户您好：您的资料正在审核，审核通过后即可登陆！");
                return true;
            }
            //企业用户审核失败
            if ("USR0018".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "企业用户您好：您之前提交的资料未通过审核，请您通过PC浏览器登陆后继续完善资料！");
                return true;
            }
            //异常账号
            if ("USR0028".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "账号异常");
                return true;
            }
            if ("T0013".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "验证码错误");
                return true;
            }
            if ("T0022".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "手机号码错误");
                return true;
            }
            if ("T0023".equals(code)) {
                ToastUtils.showShort(BaseApplication.getContext(), "验证码已经发送");
                return true;
            }

        }
        return false;
    }

    /**
     * This predicate and the ones below test single codes that otherErrorCode also handles, but
     * they show nothing. A caller can therefore branch on a specific case, and call otherErrorCode
     * separately if it wants the toast.
     */
    public static boolean msgResetPwdAuthPhoneEmpty(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1509".equals(result.getResult().getCode());
    }

    public static boolean msgResetPwdAuthPhoneError(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1510".equals(result.getResult().getCode());
    }

    /**
     * Only 1008 matches here, although otherErrorCode shows the same verification-code message for
     * USR0004 and T0013.
     */
    public static boolean msgVerifyCodeError(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1008".equals(result.getResult().getCode());
    }

    /**
     * This tests the same code, 1301, as msgRegUserNameExist, so the two always agree.
     */
    public static boolean msgVerifyCodeHasRegister(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1301".equals(result.getResult().getCode());
    }

    public static boolean msgVerifyCodeHasSend(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1009".equals(result.getResult().getCode());
    }

    public static boolean msgVerifyCodeTimeReached(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1010".equals(result.getResult().getCode());
    }

    public static boolean msgRegUserNameExist(BaseMsgResult result) {
        // 1301：该手机号已经注册
        return result != null && result.getResult() != null && "1301".equals(result.getResult().getCode());
    }

    public static boolean msgRegUserNameIncorrect(BaseMsgResult result) {
        // 1302：用户名错误
        return result != null && result.getResult() != null && "1302".equals(result.getResult().getCode());
    }

    public static boolean msgRegNickNameIncorrect(BaseMsgResult result) {
        // 1303：昵称错误
        return result != null && result.getResult() != null && "1303".equals(result.getResult().getCode());
    }

    public static boolean msgRegNickNameExist(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1304".equals(result.getResult().getCode());
    }

    public static boolean msgRegUserNameForbidden(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1307".equals(result.getResult().getCode());
    }

    public static boolean msgRegNickNameForbidden(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1308".equals(result.getResult().getCode());

    }

    public static boolean msgRegIpTimesLimits(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1309".equals(result.getResult().getCode());
    }

    public static boolean msgRegCMCCErrorCode(BaseMsgResult result) {
        return result != null && result.getResult() != null && "1310".equals(result.getResult().getCode());
    }

    /**
     * Three codes count as "no such user": 1501, 1005, and 1509, the bound-phone-missing code. A
     * 1509 result is therefore true both here and in msgResetPwdAuthPhoneEmpty.
     */
    public static boolean msgNoUser(BaseMsgResult result) {
        if (result != null && result.getResult() != null) {
            String code = result.getResult().getCode();
            if ("1501".equals(code) || "1509".equals(code) || "1005".equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否话题不存在不能留言
     *
     * @param isShow 是否弹出提示
     */
    public static boolean msgIncorrectTopic(Context context, BaseMsgResult result, boolean isShow) {
        if (result != null && result.getResult() != null) {
            String code = result.getResult().getCode();
            if ("T0005".equals(code) || "SN0006".equals(code)) {
                if (isShow) {
                    ToastUtils.makeText(context, "话题不存在，暂时不能留言", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * True only for T0011. Like the other predicates here, it shows no message.
     */
    public static boolean isRepeatAddMessage(BaseMsgResult result) {
        if (result != null && result.getResult() != null && "T0011".equals(result.getResult().getCode())) {
            return true;
        } else {
            return false;
        }
    }

}
