/*
 * Models a default role plus a list of roles, each role with a list of resource groups, and lets
 * the whole tree travel through an Android Parcel. Each of the three classes writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the same order. The nested lists
 * are written with writeList and rebuilt with readList, which uses the element class loader passed
 * in. Every CREATOR and writeToParcel first hands the call to PatchProxy.proxy and does its own
 * work only when the returned result is not marked supported.
 */
package com.velveria.car.entity.responsebody;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RoleListRes implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String defalutRoleId;
    private String defalutRoleName;
    private List<RoleBaseInfoVoListBean> roleBaseInfoVoList;

    /**
     * Reads in the order writeToParcel writes: two strings, then the list. Changing one side
     * without the other shifts every later field.
     */
    public RoleListRes(Parcel in) {
        defalutRoleId = in.readString();
        defalutRoleName = in.readString();
        // A fresh ArrayList is assigned before readList fills it, so the field is non-null after
        // this constructor even when no elements are read. The class loader of
        // RoleBaseInfoVoListBean is passed so the list's elements can be rebuilt.
        in.readList(roleBaseInfoVoList = new ArrayList(), RoleBaseInfoVoListBean.class.getClassLoader());
    }

    public static final Creator<RoleListRes> CREATOR = new Creator<RoleListRes>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RoleListRes createFromParcel(Parcel in) {
            // PatchProxy.proxy receives the parcel, this creator, its static changeQuickRedirect
            // and the parameter and return types. If the result is marked supported, that result
            // is cast and returned and the parcel is not read here.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 5019266, new Class[]{Parcel.class}, RoleListRes.class);
            if (proxyResult.isSupported) {
                return (RoleListRes) proxyResult.result;
            } else {
                return new RoleListRes(in);
            }

        }

        @Override
        public RoleListRes[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the caller fills the
            // elements.
            return new RoleListRes[size];
        }
    };

    /**
     * The no-argument constructor leaves all three fields null, unlike the Parcel constructor,
     * which always creates the list.
     */
    public RoleListRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDefalutRoleId() {
        return defalutRoleId;
    }

    public String getDefalutRoleName() {
        return defalutRoleName;
    }

    public List<RoleBaseInfoVoListBean> getRoleBaseInfoVoList() {
        return roleBaseInfoVoList;
    }

    public void setDefalutRoleId(String defalutRoleId) {
        this.defalutRoleId = defalutRoleId;
    }

    public void setDefalutRoleName(String defalutRoleName) {
        this.defalutRoleName = defalutRoleName;
    }

    public void setRoleBaseInfoVoList(List<RoleBaseInfoVoListBean> roleBaseInfoVoList) {
        this.roleBaseInfoVoList = roleBaseInfoVoList;
    }

    /**
     * Nested role entry. Its Parcel form is a string id, a string name, the useState flag as one
     * byte, then its resource group list.
     */
    public static class RoleBaseInfoVoListBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String roleId;
        private String roleName;
        private boolean useState;
        private List<ResourceGroupBaseInfoVosBean> resourceGroupBaseInfoVos;

        public RoleBaseInfoVoListBean(Parcel in) {
            roleId = in.readString();
            roleName = in.readString();
            // The flag travels as a byte, written as 1 for true and 0 for false; any non-zero byte
            // reads back as true.
            useState = in.readByte() != 0;
            // As in the outer constructor, the list is created here, so it is non-null after
            // unparceling. Elements are read with the class loader of
            // ResourceGroupBaseInfoVosBean.
            in.readList(resourceGroupBaseInfoVos = new ArrayList(), ResourceGroupBaseInfoVosBean.class.getClassLoader());
        }

        public static final Creator<RoleBaseInfoVoListBean> CREATOR = new Creator<RoleBaseInfoVoListBean>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RoleBaseInfoVoListBean createFromParcel(Parcel in) {
                // Same pattern as the outer creator: a supported proxy result is returned in place
                // of reading the parcel.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 5019267, new Class[]{Parcel.class}, RoleBaseInfoVoListBean.class);
                if (proxyResult.isSupported) {
                    return (RoleBaseInfoVoListBean) proxyResult.result;
                } else {
                    return new RoleBaseInfoVoListBean(in);
                }

            }

            @Override
            public RoleBaseInfoVoListBean[] newArray(int size) {
                return new RoleBaseInfoVoListBean[size];
            }
        };

        public RoleBaseInfoVoListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<ResourceGroupBaseInfoVosBean> getResourceGroupBaseInfoVos() {
            return resourceGroupBaseInfoVos;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public boolean isUseState() {
            return useState;
        }

        public void setResourceGroupBaseInfoVos(List<ResourceGroupBaseInfoVosBean> resourceGroupBaseInfoVos) {
            this.resourceGroupBaseInfoVos = resourceGroupBaseInfoVos;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setUseState(boolean useState) {
            this.useState = useState;
        }

        /**
         * Innermost level, with three strings only. resourceBaseInfoVoList is a String field, so
         * it is written and read as one string.
         */
        public static class ResourceGroupBaseInfoVosBean implements Parcelable {

            public static ChangeQuickRedirect changeQuickRedirect;
            private String resourceGroupId;
            private String resourceGroupName;
            private String resourceBaseInfoVoList;

            /**
             * Reads the three strings in the same order writeToParcel writes them.
             */
            public ResourceGroupBaseInfoVosBean(Parcel in) {
                resourceGroupId = in.readString();
                resourceGroupName = in.readString();
                resourceBaseInfoVoList = in.readString();
            }

            public static final Creator<ResourceGroupBaseInfoVosBean> CREATOR = new Creator<ResourceGroupBaseInfoVosBean>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ResourceGroupBaseInfoVosBean createFromParcel(Parcel in) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 5019268, new Class[]{Parcel.class}, ResourceGroupBaseInfoVosBean.class);
                    if (proxyResult.isSupported) {
                        return (ResourceGroupBaseInfoVosBean) proxyResult.result;
                    } else {
                        return new ResourceGroupBaseInfoVosBean(in);
                    }

                }

                @Override
                public ResourceGroupBaseInfoVosBean[] newArray(int size) {
                    return new ResourceGroupBaseInfoVosBean[size];
                }
            };

            public ResourceGroupBaseInfoVosBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The flags int is boxed for the proxy call. If the proxy reports that it handled
                // the call, the method returns without writing any field.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5019269, new Class[]{Parcel.class, int.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
                dest.writeString(resourceGroupId);
                dest.writeString(resourceGroupName);
                dest.writeString(resourceBaseInfoVoList);
            }

            public String getResourceBaseInfoVoList() {
                return resourceBaseInfoVoList;
            }

            public String getResourceGroupId() {
                return resourceGroupId;
            }

            public String getResourceGroupName() {
                return resourceGroupName;
            }

            public void setResourceBaseInfoVoList(String resourceBaseInfoVoList) {
                this.resourceBaseInfoVoList = resourceBaseInfoVoList;
            }

            public void setResourceGroupId(String resourceGroupId) {
                this.resourceGroupId = resourceGroupId;
            }

            public void setResourceGroupName(String resourceGroupName) {
                this.resourceGroupName = resourceGroupName;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same proxy check as the other writers, made before anything is written.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5019270, new Class[]{Parcel.class, int.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
            dest.writeString(roleId);
            dest.writeString(roleName);
            // Encodes the boolean as one byte so the constructor's readByte() != 0 can restore it.
            dest.writeByte((byte) (useState ? 1 : 0));
            // writeList writes each element in turn, and since each ResourceGroupBaseInfoVosBean
            // is Parcelable, its own writeToParcel runs for it.
            dest.writeList(resourceGroupBaseInfoVos);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5019271, new Class[]{Parcel.class, int.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        dest.writeString(defalutRoleId);
        dest.writeString(defalutRoleName);
        // Written last, matching the constructor, which reads the list after the two strings.
        dest.writeList(roleBaseInfoVoList);
    }
}
