/*
 * Turns the contacts response into a sorted list for the contacts view. getContacts starts a fresh
 * list, asks ContactsModel to fetch the data, and copies each returned item into a ContactsInfo.
 * createData then sorts the whole list with PinyinComparator before it is handed to the view.
 * Empty responses, business failures and HTTP failures all reach the view through its single
 * failure callback.
 */
package com.selvirel.lrdj.presenter.contacts;

import android.content.Context;

import com.selvirel.lrdj.beans.contacts.ContactsItemBean;
import com.selvirel.lrdj.beans.contacts.ContactsResBean;
import com.selvirel.lrdj.lib.view.listsideBar.ContactsInfo;
import com.selvirel.lrdj.lib.view.listsideBar.PinyinComparator;
import com.selvirel.lrdj.model.contacts.ContactsModel;
import com.selvirel.lrdj.model.contacts.ContactsModelImpl;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.tabs.ContactsImpl;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsPresenter extends BasePresenter implements ContactsPressenterImpl {
    private ContactsModelImpl contactModel = null;
    private Context context;
    private ContactsImpl contacts;
    private List<ContactsInfo> contactsList = null;

    public ContactsPresenter(Context context, ContactsImpl contacts) {
        this.context = context;
        this.contacts = contacts;
        contactModel = new ContactsModel(this.context);
    }

    @Override
    public void getContacts(RequestParams contactsParams) {
        contactsList = new ArrayList<ContactsInfo>();
        contactModel.getContacts(contactsParams, new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                ContactsResBean contactsResBean = (ContactsResBean) obj;
                List<ContactsItemBean> list = contactsResBean.getInfo();
                // A null or empty info list counts as a failure with code -1, not as an empty
                // success.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ContactsInfo contactsInfo = new ContactsInfo();
                        // Ids follow the server's order and are set before sorting. With three
                        // items they are 0, 1 and 2, whatever order the sort later puts them in.
                        contactsInfo.setId(i);
                        contactsInfo.setUserId(list.get(i).getUserId());
                        contactsInfo.setChildId(list.get(i).getChildId());
                        contactsInfo.setZh_name(list.get(i).getChildName());
                        // The first character of the pinyin name, in upper case, becomes the index
                        // letter; for example, zhang gives Z.
                        contactsInfo.setFirstLetter(list.get(i).getPinyinName().substring(0, 1).toUpperCase());
                        contactsInfo.setEn_name(list.get(i).getPinyinName());
                        contactsInfo.setImgUrl(list.get(i).getFilePath());
                        contactsInfo.setIsMajor(list.get(i).getIsMajor());
                        contactsInfo.setParentType(list.get(i).getParentType());
                        contactsInfo.setPhone(list.get(i).getPhone());
                        contactsList.add(contactsInfo);
                    }
                    // The return value is ignored. createData works by replacing the contactsList
                    // field, and that must happen before the field is given to the view.
                    createData();
                    contacts.getContactsSuccess(contactsList);
                } else {
                    contacts.getContactsFailed("-1", "无数据");
                }
            }

            @Override
            public void onBusinessFailed(String errorCode, String errorDesc) {
                contacts.getContactsFailed(errorCode, errorDesc);
            }

            @Override
            public void onHttpFailure(String failureDesc) {
                // HTTP failures carry no code, so an empty string is passed in its place.
                contacts.getContactsFailed("", failureDesc);
            }

        });
    }

    /**
     * 为ListView填充数据
     */
    private List<ContactsInfo> createData() {
        if (contactsList != null && contactsList.size() > 0) {
            ContactsInfo[] countryInfoArray = new ContactsInfo[contactsList.size()];
            for (int i = 0; i < contactsList.size(); i++) {
                countryInfoArray[i] = contactsList.get(i);
            }
            //定义排序规则
            Arrays.sort(countryInfoArray, new PinyinComparator());
            // Arrays.asList wraps the sorted array in a fixed-size list, so adding or removing
            // entries later throws UnsupportedOperationException.
            contactsList = Arrays.asList(countryInfoArray);
        }
        return contactsList;
    }
}
