/*
 * Describes vehicle resources as a tree of public-field beans: a top level with a model name,
 * description, platform and two string-keyed maps, plus nested sections holding scene, URL and MD5
 * text, template settings, display configuration, energy entries, and a support flag with an OTA
 * version string. Every nested type is a non-static inner class, so each instance holds a hidden
 * reference to its enclosing object, and serializing it writes that object too. Each toString
 * first goes through PatchProxy.proxy and returns the proxy's string when isSupported is set;
 * otherwise it builds text from selected fields.
 */
package com.velveria.car.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VehicleResourcesBeanV2 implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019282,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints only unityModel, desc, unity, temp, config and sentry, and never unityAndroid,
        // version or platform. A null desc prints as desc='null'. A non-null unity prints in
        // Object's default ClassName@hash form, because VehicleResourcesUnity has no toString of
        // its own.
        return "VehicleResourcesBeanV2{" +
                "unityModel='" + unityModel + '\'' +
                ", desc='" + desc + '\'' +
                ", unity=" + unity +
                ", temp=" + temp +
                ", config=" + config +
                ", sentry=" + sentry +
                '}';
    }

    public String unityModel;
    public String desc;
    public VehicleResourcesUnity unity;
    public VehicleResourcesTemp temp;
    public VehicleResourcesConfig config;
    /**
     * Both maps are two levels deep and keyed by strings; inner values are strings here but
     * arbitrary objects in version, so readers of version must cast each value.
     */
    public Map<String, Map<String, String>> unityAndroid;
    public Map<String, Map<String, Object>> version;
    public VehicleResourcesSentry sentry;
    public String platform;

    public class VehicleResourcesUnity implements Serializable {
        public String scene;
        public String url;
        public String md5;
        public String desc;
    }

    public class VehicleResourcesTemp implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public String bgImage;
        /**
         * Holds TempModel entries; TempModel is an inner class of this one, so creating an entry
         * needs a VehicleResourcesTemp instance.
         */
        public List<TempModel> config;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019281,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Example: desc "d", a null bgImage and an empty ArrayList config give
            // VehicleResourcesTemp{desc='d', bgImage='null', config=[]}.
            return "VehicleResourcesTemp{" +
                    "desc='" + desc + '\'' +
                    ", bgImage='" + bgImage + '\'' +
                    ", config=" + config +
                    '}';
        }

        public class TempModel implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String key;
            public String desc;
            public String value;

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019280,
                        new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Example: key "k", a null desc and value "v" give TempModel{key='k', desc='null',
                // value='v'}.
                return "TempModel{" +
                        "key='" + key + '\'' +
                        ", desc='" + desc + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }

    public class VehicleResourcesConfig implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bleWalletImage;
        public List<ConfigModel> pedal;
        public List<ConfigModel> wheel;
        /**
         * Unlike the neighbouring lists, this one holds bare strings rather than ConfigModel
         * key/value pairs.
         */
        public List<String> wheel_up;
        public List<ConfigModel> color;
        public List<ConfigModel> interior;
        public List<ConfigModel> minIcon;
        public List<ConfigModel> vertical;
        public List<ConfigModel> control;
        /**
         * Its type is an inner class of VehicleResourcesBeanV2, not of this config class, so
         * creating one needs a top-level bean instance.
         */
        public VehicleResourcesEnergy energy;
        public String vivoTypeCode;
        public ParameterMode parameter;

        public String activationMiniApp;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019277,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The list fields come first, energy is printed through
            // VehicleResourcesEnergy.toString, and the three strings come last in single quotes;
            // parameter never appears.
            return "VehicleResourcesConfig{" +
                    "pedal=" + pedal +
                    ", wheel=" + wheel +
                    ", wheel_up=" + wheel_up +
                    ", color=" + color +
                    ", interior=" + interior +
                    ", minIcon=" + minIcon +
                    ", vertical=" + vertical +
                    ", control=" + control +
                    ", energy=" + energy +
                    ", bleWalletImage='" + bleWalletImage + '\'' +
                    ", vivoTypeCode='" + vivoTypeCode + '\'' +
                    ", activationMiniApp='" + activationMiniApp + '\'' +
                    '}';
        }

        public class ParameterMode implements Serializable {
            public String ControlSetProOrMax;
        }

        /**
         * Inner class of VehicleResourcesConfig, so each key/value pair is tied to one config
         * instance.
         */
        public class ConfigModel implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String key;
            public String value;

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019276,
                        new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return "ConfigModel{" +
                        "key='" + key + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

    }

    public class VehicleResourcesEnergy implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Private with accessors, unlike the public fields of the other sections, so outside code
         * must use getPower and setPower.
         */
        private List<String> power;
        public List<String> getPower() {
            return power;
        }

        public void setPower(List<String> power) {
            this.power = power;
        }
        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019278,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The list prints through its own toString, so a list of "a" and "b" appears as
            // VehicleResourcesEnergy{power=[a, b]}.
            return "VehicleResourcesEnergy{" +
                    "power=" + power +
                    '}';
        }
    }

    public class VehicleResourcesSentry implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        public boolean isSupport;
        public String supportOtaVersion;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019279,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Example: a null desc, isSupport true and supportOtaVersion "x" give
            // VehicleResourcesSentry{desc='null', isSupport=true, supportOtaVersion='x'}.
            return "VehicleResourcesSentry{" +
                    "desc='" + desc + '\'' +
                    ", isSupport=" + isSupport +
                    ", supportOtaVersion='" + supportOtaVersion + '\'' +
                    '}';
        }
    }
}
