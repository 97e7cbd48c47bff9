// Stand-in for the maker's IM library (served by no registry): after init() its LiveData gets the list of each batch of new messages of the signed-in account.
package com.tzedu.imlib.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.message.ITzMessage;

import java.util.List;

public class ChatRoomViewModel extends AndroidViewModel {
    public final MutableLiveData<List<ITzMessage>> messageLiveData = new MutableLiveData<>();

    public ChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
        TzIMCore.viewModels.add(this);
    }

    public LiveData<List<ITzMessage>> getMessageLiveData() {
        return messageLiveData;
    }

    @Override
    protected void onCleared() {
        TzIMCore.viewModels.remove(this);
    }
}
