/*
 * Relays Unity download lifecycle events, download progress and Unity-to-native messages to
 * registered listeners, and forwards pause requests to the Unity player manager. The listener list
 * also serves as the lock for every add, remove and dispatch. Each dispatch method first checks,
 * under that lock, that at least one listener exists. It then starts one main-thread coroutine per
 * listener, so callbacks run asynchronously rather than inside the lock. An exception from one
 * listener is printed and does not stop delivery to the others.
 */
package com.velveria.oc.m01.vehicle.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.velveria.oc.m01.common.service.IUnityService
import com.velveria.oc.m01.vehicle.callalia.helper.UnityPlayerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ARouter registers this implementation under this path, so callers can look it up by path instead
 * of constructing it.
 */
@Route(path = "/unity/service")
class ImplUnityService : IUnityService {

    /**
     * Read or changed only while synchronized on itself. Being a plain list, it keeps registration
     * order and allows the same listener more than once.
     */
    private val listeners = mutableListOf<IUnityService.UnityEventListener>()

    // Returns a copy of the registered listeners, or null when none are registered.
    private fun snapshotListeners(): Array<IUnityService.UnityEventListener>? {
        // Locking is reentrant, so the dispatch methods can call this while they already hold the
        // same monitor.
        return synchronized(listeners) {
            if (listeners.size > 0) {
                return listeners.toTypedArray()
            }
            null
        }
    }

    /**
     * Intentionally empty; no setup is needed before listeners are added.
     */
    override fun init(context: Context) {
    }

    override fun onDownloadFailure(msg: String) {
        // The snapshot result is used only as an emptiness check. The loop walks the live list
        // while the lock is held, and the lock blocks concurrent add or remove during the walk.
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    // Each listener gets its own coroutine, so a slow or failing callback does not
                    // delay the loop. The listener and message are captured now, and the call runs
                    // later on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadFailure(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    override fun onDownloadStart() {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadStart()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    override fun onDownloadInitRetry() {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadInitRetry()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    override fun onDownloadInit() {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadInit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    override fun onDownloadRetry() {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadRetry()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    override fun onDownloadSuccess() {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    /**
     * Messages from Unity reach listeners through onUnityEvent, not a download callback.
     */
    override fun _unityToNative(message: String) {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onUnityEvent(message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    /**
     * The progress value is passed through unchanged; no range is checked or clamped here.
     */
    override fun onDownloadProgress(progress: Int) {
        synchronized(listeners) {
            snapshotListeners()?.let {
                for (listenter in listeners) {
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            listenter.onDownloadProgress(progress)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    /**
     * Does not notify listeners; it only pauses the shared Unity player.
     */
    override fun onPause() {
        UnityPlayerManager.instance.pause()
    }

    /**
     * Adding the same listener twice makes it receive every event twice.
     */
    override fun addUnityListener(event: IUnityService.UnityEventListener) {
        synchronized(listeners) {
            listeners.add(event)
        }
    }

    /**
     * Removes only the first equal entry. Coroutines already launched for this listener still run.
     */
    override fun removeUnityListener(event: IUnityService.UnityEventListener) {
        synchronized(listeners) {
            listeners.remove(event)
        }
    }

}
