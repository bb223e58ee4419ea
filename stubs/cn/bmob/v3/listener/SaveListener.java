// Stand-in for the Bmob SDK's SaveListener: answered once with the new row's objectId or an error.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {

    public abstract void done(T result, BmobException e);
}
